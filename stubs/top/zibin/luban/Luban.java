// Stand-in for the app's fork of Luban (top.zibin.luban; not served): compresses one image to a
// JPEG in the target folder on a worker thread and reports on the main thread. Images under the
// ignoreBy size (KB), or refused by the filter, come back as they are. setAiFace and setUserCache
// are accepted and have no effect here.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * with() points the output at the app cache directory, and launch() calls onStart on the caller's
 * thread. It then runs compress() on a new thread and posts onSuccess or onError to the main
 * looper, so onStart must be set through setCompressListener first.
 */
public class Luban {
    private String path;
    private int ignoreBy = 100;
    private String targetDir;
    private CompressionPredicate predicate;
    private OnRenameListener renameListener;
    private OnCompressListener compressListener;

    public static Luban with(Context context) {
        Luban luban = new Luban();
        luban.targetDir = context.getCacheDir().getPath();
        return luban;
    }

    public Luban load(String path) {
        this.path = path;
        return this;
    }

    public Luban setAiFace(boolean aiFace) {
        return this;
    }

    public Luban ignoreBy(int size) {
        this.ignoreBy = size;
        return this;
    }

    public Luban setUserCache(boolean userCache) {
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setRenameListener(OnRenameListener renameListener) {
        this.renameListener = renameListener;
        return this;
    }

    public Luban setCompressListener(OnCompressListener compressListener) {
        this.compressListener = compressListener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        compressListener.onStart();
        new Thread(() -> {
            try {
                File result = compress();
                main.post(() -> compressListener.onSuccess(result));
            } catch (Throwable e) {
                main.post(() -> compressListener.onError(e));
            }
        }).start();
    }

    private File compress() throws Exception {
        File source = new File(path);
        if (!source.exists()) {
            throw new java.io.FileNotFoundException(path);
        }
        if ((predicate != null && !predicate.apply(path)) || source.length() <= ignoreBy * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1920);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        String name = renameListener != null ? renameListener.rename(path) : source.getName();
        File target = new File(targetDir, name);
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        }
        return target;
    }
}
