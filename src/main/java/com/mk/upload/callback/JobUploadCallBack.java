/*
 * Upload callback bound to one job and its upload info. Its start, progress, finish and error
 * hooks do nothing. Its only effect is handing the OkHttp Call of the running request to the job
 * through setCall, so the job holds that request.
 */
package com.mk.upload.callback;

import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKS3UploadInfo;

import okhttp3.Call;

public class JobUploadCallBack implements UploadCallback {
    public MKCFileUploadJob job;
    public MKS3UploadInfo uploadInfo;


    public JobUploadCallBack(MKCFileUploadJob job, MKS3UploadInfo uploadInfo) {
        this.job = job;
        this.uploadInfo = uploadInfo;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(long current, long total, float percent) {

    }

    @Override
    public void onFinish(String uploadUrl) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void setCall(Call call) {
        job.setCall(call);
    }


}
