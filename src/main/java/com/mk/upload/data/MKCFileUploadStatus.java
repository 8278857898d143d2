package com.mk.upload.data;

/**
 * 职责:<br>
 * 限定文件上传任务、文件上传量状态的枚举值和名称
 *
 */
public class MKCFileUploadStatus {

    /** 停止/暂停 **/
    public static final int MKCFileUploadStopped = 1;

    /** 运行中 **/
    public static final int MKCFileUploadRunning = 2;

    /** 完成 **/
    public static final int MKCFileUploadCompleted = 3;

    /** 失败 **/
    public static final int MKCFileUploadFailed = 4;
}
