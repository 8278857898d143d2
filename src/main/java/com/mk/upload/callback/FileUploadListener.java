/*
 * Abstract listener for upload state: subclasses receive task status changes and per-job progress
 * and status changes. It can also carry the MKCFileUploadTaskInfo it observes through the
 * task-info getter and setter.
 */
package com.mk.upload.callback;

import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKCFileUploadTaskInfo;
import com.mk.upload.utils.CLog;

/**
 *Describe: 文件上传状态监听
 */

public abstract class FileUploadListener {
    private MKCFileUploadTaskInfo mTaskInfo;

    public MKCFileUploadTaskInfo getTaskInfo() {
        return mTaskInfo;
    }

    public void setTaskInfo(MKCFileUploadTaskInfo task) {
        mTaskInfo = task;
    }

    /**
     * 职责描述:任务状态变更
     */
    public abstract void onTaskStatusChanged(MKCFileUploadTaskInfo task, int status);

    /**
     * 职责描述:任务进度变更
     */
    public abstract void onJobProgressChanged(MKCFileUploadJob job, long total, long current, float percent);

    /**
     * 职责描述:任务状态变更
     */
    public abstract void onJobStatusChanged(MKCFileUploadJob job, int status);

    /**
     * Only logs a fixed message; the msg argument is not used.
     */
    public void authError(String msg) {
        CLog.log("s3 auto Error");

    }


}
