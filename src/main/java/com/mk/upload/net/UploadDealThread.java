/*
 * Runnable that uploads one job's file in a single request. The constructor fires onStart and
 * wraps the callback in a progress handler on the given Looper. run builds S3-style signed headers
 * from the job and the upload info, then hands both callback and handler to
 * SingleFileUploadRequest.
 */
package com.mk.upload.net;

import android.os.Looper;

import com.mk.upload.callback.UploadCallback;
import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKS3UploadInfo;
import com.mk.upload.data.UploadFile;
import com.mk.upload.upload.SingleFileUploadRequest;
import com.mk.upload.upload.UploadProgressHandler;

import java.io.File;
import java.util.HashMap;

public class UploadDealThread implements Runnable {
    private MKCFileUploadJob uploadJob;
    private MKS3UploadInfo mks3UploadInfo;
    private UploadCallback uploadCallback;
    UploadProgressHandler progressHandler;

    public UploadDealThread(MKCFileUploadJob job, MKS3UploadInfo uploadInfo, UploadCallback
            uploadCallback, Looper looper) {
        this.uploadJob = job;
        this.mks3UploadInfo = uploadInfo;
        this.uploadCallback = uploadCallback;
        progressHandler = new UploadProgressHandler(uploadCallback, looper);
        // onStart fires on the constructing thread, before run is ever scheduled.
        uploadCallback.onStart();
    }

    @Override
    public void run() {
        HashMap<String, String> header = new HashMap<>();
        // Signature values come from the upload info, and the body hash, type and length come from
        // the job, so both must be filled in before run.
        header.put("Authorization", mks3UploadInfo.authorization);
        header.put("x-amz-date", mks3UploadInfo.xamzDate);//时间
        header.put("X-Amz-Content-SHA256", uploadJob.contentHash);
        header.put("Content-Type", uploadJob.contentType);
        header.put("Content-Length", uploadJob.contentLength + "");
        header.put("x-amz-acl", "public-read");

        // The upload info's fileName is used for both name arguments; the bytes are read from the
        // job's local path.
        UploadFile file = new UploadFile(mks3UploadInfo.fileName, mks3UploadInfo.fileName,
                new File(uploadJob.path));

        SingleFileUploadRequest request = new SingleFileUploadRequest(mks3UploadInfo.uri, file, null,
                header);
        request.upload(uploadCallback, progressHandler);
    }
}
