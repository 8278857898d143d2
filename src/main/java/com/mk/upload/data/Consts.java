/*
 * Integer status codes in the 0x1000 range, so they never collide with the MKCFileUploadStatus
 * values 1 to 4.
 */
package com.mk.upload.data;

/**
 * Describe: 状态信息
 */

public class Consts {
    public static final int NONE = 0x1000;
    public static final int START = 0x1001;
    public static final int PROGRESS = 0x1002;
    public static final int PAUSE = 0x1003;
    public static final int RESUME = 0x1004;
    public static final int FINISH = 0x1007;
    /**
     * Values do not follow declaration order: CANCEL is 0x1005 and RESTART 0x1006, so these codes
     * carry no ordering by magnitude.
     */
    public static final int RESTART = 0x1006;
    public static final int CANCEL = 0x1005;
    public static final int ERROR = 0x1008;
    public static final int WAIT = 0x1009;
    public static final int DESTROY = 0x1010;
}
