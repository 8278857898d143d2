/*
 * Resolves an app-specific base directory and creates fixed subfolders under it for recordings,
 * temporary photos and general files. getSDPath uses the external app files directory when
 * external storage is mounted and falls back to internal files storage otherwise. Each folder
 * getter appends "TordeRio" plus its own subfolder to that base, creates any missing levels, and
 * returns the path with a trailing slash.
 */
package com.torderio.xiaofu.utils;

import android.os.Environment;

import com.torderio.xiaofu.base.BaseApplication;

import java.io.File;

/**
 * sd工具类
 */
public class SDCardUtil {

    private SDCardUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 判断SDCard是否可用
     */
    private static boolean isSDCardEnable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

    }

    /**
     * 获取SD卡路径
     */
    private static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    /**
     * SDPath
     */
    public static String getSDPath() {
        if (isSDCardEnable()) {
            // getExternalFilesDir can return null even when storage is mounted, so the internal
            // files directory is the fallback in both branches.
            File external = BaseApplication.getContext().getExternalFilesDir("");
            if (external == null) {
                return BaseApplication.getContext().getFilesDir().getPath() + "/";
            } else {
                return external.getPath() + "/";
            }
        } else {
            return BaseApplication.getContext().getFilesDir().getPath() + "/";
        }

    }

    /**
     * 获取录制文件文件目录
     */
    public static String getRecordPath() {
        // Builds "<base>/TordeRio/record/" and creates both levels on first use. The mkdirs and
        // mkdir results are not checked, so the path is returned whether or not the directories
        // exist.
        File root = new File(getSDPath() + "TordeRio");
        if (!root.exists()) {
            root.mkdirs();

        }
        File file = new File(root, "record");
        if (!file.exists()) {
            file.mkdir();

        }
        return file.toString() + "/";
    }


    /**
     * 获取照片临时文件目录
     */
    public static String getPhotoTemp() {
        // Same scheme as getRecordPath, using subfolder "phototemp"; the mkdirs and mkdir results
        // are not checked.
        File root = new File(getSDPath() + "TordeRio");
        if (!root.exists()) {
            root.mkdirs();

        }
        File file = new File(root, "phototemp");
        if (!file.exists()) {
            file.mkdir();

        }
        return file.toString() + "/";
    }

    /**
     * 获取文件目录
     */
    public static String getFilePath() {
        File root = new File(getSDPath() + "TordeRio");
        if (!root.exists()) {
            root.mkdirs();

        }
        // Subfolder "file" under the same TordeRio root, created on first use.
        File file = new File(root, "file");
        if (!file.exists()) {
            file.mkdir();

        }
        return file.toString() + "/";
    }

}
