/*
 * Hands out SPUtils instances for three fixed preference file names. The no-argument, session and
 * storage getters all delegate to getInstance(String), which also accepts any other file name
 * directly.
 */
package com.torderio.xiaofu.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * SPUtil
 */
public class SPUtil {

    /**
     * File used by the no-argument getInstance.
     */
    public static final String SP_NAME = "mkl";
    public static final String SP_NAME_SESSION = "mkSkinSession";
    public static final String SP_NAME_STORAGE = "mkSkinStorage";

    /**
     * default ml shared preference
     */
    public static SPUtils getInstance() {
        return getInstance(SP_NAME);
    }

    /**
     * ml shared preference
     */
    public static SPUtils getInstance(String spName) {
        return SPUtils.getInstance(spName);
    }

    /**
     * session shared preference
     */
    public static SPUtils getInstanceSession() {
        return getInstance(SP_NAME_SESSION);
    }

    /**
     * storage shared preference
     */
    public static SPUtils getInstanceStorage() {
        return getInstance(SP_NAME_STORAGE);
    }
}
