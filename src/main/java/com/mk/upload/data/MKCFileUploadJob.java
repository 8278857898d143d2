package com.mk.upload.data;

import okhttp3.Call;

/**
 * One file of an upload task. status: 1 queued, 2 uploading, 3 done, 4 failed.
 */
public class MKCFileUploadJob {
    public int jobId;
    public String taskId;
    public String path;
    public long total;
    public long unfinished;
    public int status;
    public String uri;
    public String contentHash;
    public long contentLength;
    public String contentType;
    public Call call;

    public Call getCall() {
        return call;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    /**
     * The object key: task id and file name.
     */
    public String getKey() {
        String name = path;
        if (name != null && name.lastIndexOf('/') != -1) {
            name = name.substring(name.lastIndexOf('/') + 1);
        }
        return taskId + name;
    }
}
