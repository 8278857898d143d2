// Stand-in for Luban's filter (top.zibin.luban; not served).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
