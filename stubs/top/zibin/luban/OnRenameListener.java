// Stand-in for Luban's rename hook (top.zibin.luban; not served).
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
