/*
 * Compresses one image file with Luban into a LuBanImage folder under the app cache directory and
 * reports through the caller's OnCompressListener. It first logs the source's file size and pixel
 * dimensions, read from bounds only, then starts Luban with a filter that skips GIF and MP4 paths
 * and a renamer that keeps the source file name.
 */
package com.torderio.xiaofu.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.torderio.xiaofu.base.BaseApplication;

import java.io.File;

import javax.annotation.Nonnull;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Luban图片压缩工具类
 */
public class LubanUtils {
    public static void compress(Context context, @Nonnull String path, int threshold,boolean aiFace, OnCompressListener onCompressListener){
        if (context == null) {
            // A null context reports an error straight to the listener and starts no compression,
            // so the listener must not be null.
            onCompressListener.onError(new Throwable());
            return;
        }
        String file_s = context.getCacheDir().getPath() + File.separator + "LuBanImage";
        File file = new File(file_s);
        if (!file.exists()) {
            file.mkdirs();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only outWidth and outHeight are filled in; no bitmap is allocated and decodeFile returns
        // null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        Log.e("LubanUtils",path +  "\n压缩前磁盘大小:" + new File(path).length() / 1024 +"kb\n压缩前内存:"+
                options.outWidth * options.outHeight * BaseApplication.getContext().getResources().getDisplayMetrics().density/1024.0f+"kb"+
                "\n宽:" + options.outWidth + "\n高:" + options.outHeight);
        // ignoreBy passes files at or below threshold kilobytes through without compressing them.
        Luban.with(context).load(path).setAiFace(aiFace)/*设置是否做人脸检测*/.ignoreBy(threshold).setUserCache(true)
                .setTargetDir(file.getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // A false result covers an empty path or one ending in .gif or .mp4 in any
                        // case; Luban returns such files unchanged.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif") || path.toLowerCase().endsWith(".mp4"));
                    }
                })
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // The last path segment is kept, so "/a/b/c.jpg" gives "c.jpg"; a blank
                        // segment falls back to the current time in milliseconds.
                        String[] split = filePath.split("/");
                        String s = split[split.length - 1];
                        return StringUtils.isTrimEmpty(s) ? (System.currentTimeMillis() + "") : s;
                    }
                })
                .setCompressListener(onCompressListener).launch();
    }
}
