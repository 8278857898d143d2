/*
 * Queues local files for upload as jobs grouped by a task id, keeps them in a database through
 * DbOpenHelper, and drives them through a background loop. The public methods post database work
 * to a dedicated looper thread and then wake the service thread. run() calls lifecycle(), then
 * waits up to five seconds or until woken. lifecycle() hashes each pending file, asks the
 * configured server for upload authorization for all of them in one JSON POST, and hands each
 * authorized job to a four-thread pool. Upload callbacks update the database, the in-memory
 * jobUploadQueue that remove and cancle also change, and the listener registered for the job's
 * task. init() must come first, and setAppName must be called before upload, which otherwise
 * returns null.
 */
package com.mk.upload;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.mk.upload.callback.FileUploadListener;
import com.mk.upload.callback.JobUploadCallBack;
import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKCFileUploadTaskInfo;
import com.mk.upload.data.MKS3UploadInfo;
import com.mk.upload.db.DbOpenHelper;
import com.mk.upload.exception.FileObtainFailException;
import com.mk.upload.net.OkHttpManager;
import com.mk.upload.net.UploadDealThread;
import com.mk.upload.utils.CLog;
import com.mk.upload.utils.SHA256;
import com.mk.upload.utils.StringUtils;
import com.mk.upload.utils.Utils;

import java.io.File;
import java.net.FileNameMap;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理上传的接口实现
 */
public class FileUploadServiceImpl extends Thread implements FileUploadService {
    /**
     * One listener per task id; a later registerListener for the same id replaces the earlier one.
     * Hashtable is synchronized because the DB thread, upload threads and callers all read it.
     */
    Hashtable<String, FileUploadListener> mFileUploadListeners = new Hashtable<>();
    Context mContext;

    /**
     * Only init calls this, and it blocks its caller until the DB thread has published its
     * handler.
     */
    private FileUploadServiceImpl(Context mContext) {
        this.mContext = mContext;
        // The DB thread creates mDbHandler. Wait, 10 ms at a time, until it has done so, before any
        // public method posts to the handler.
        handlerThread.start();

        // mDbHandler is volatile, so this loop sees the write made on the DB thread.
        while (mDbHandler == null) {
            try {
                sleep(10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created by the first init call; later calls return this same instance and ignore their
     * context.
     */
    private static FileUploadServiceImpl fileUploadService = null;

    /**
     * The constructor has already started the DB thread, and start() launches run(), so the
     * returned service can accept posts at once.
     */
    public static final FileUploadService init(Context context) {
        if (fileUploadService == null) {
            fileUploadService = new FileUploadServiceImpl(context);
            fileUploadService.start();
        }
        return fileUploadService;
    }

    /**
     * 向框架中注册 Listener
     *
     * @param listener 接受上传过程中，上传进度的回调
     */
    @Override
    public void registerListener(String taskId, com.mk.upload.callback.FileUploadListener listener) {
        // Any listener already stored for this task id is replaced.
        mFileUploadListeners.put(taskId, listener);
        // A task that finished or failed before its listener came is reported to it now, on the
        // DB thread, after what is already posted there.
        mDbHandler.post(new Runnable() {
            @Override
            public void run() {
                MKCFileUploadTaskInfo info = queryInternal(taskId);
                // Status 3 is done and 4 is failed. If the listener already holds info equal to
                // the fresh query, it is not told again.
                if ((info.status == 3 || info.status == 4) && !info.equals(listener.getTaskInfo())) {
                    listener.setTaskInfo(info);
                    listener.onTaskStatusChanged(info, info.status);
                }
            }
        });
    }

    @Override
    public void uiRegisterListener(String taskId) {
        // Only drops the task's listener; from then on the task's callbacks find no listener and
        // skip notification.
        mFileUploadListeners.remove(taskId);
    }

    public static final String TAG = "FileUploadService";

    /**
     * 上传的线程池
     */
    public static ExecutorService pool = Executors.newFixedThreadPool(4);

    /**
     * 异步插入数据库表的异步句柄
     */
    volatile Handler mDbHandler;
    /**
     * Looper of the DB thread; it is also handed to each UploadDealThread.
     */
    Looper handlerLooper;
    /**
     * 专门用于处理DB操作的线程
     */
    private Thread handlerThread = new Thread() {
        @Override
        public void run() {
            // prepare() must precede the Handler creation, and the handler is assigned last so the
            // constructor's wait ends only once the looper exists.
            Looper.prepare();
            Context context = mContext;
            //实例化数据库的类
            DbOpenHelper.getInstence(context);
            handlerLooper = Looper.myLooper();
            mDbHandler = new Handler(handlerLooper);
            // Runs posted runnables on this thread for as long as the looper runs.
            Looper.loop();
        }
    };

    /**
     * url地址
     */
    URL mServerURL;
    /**
     * appName
     */
    String mAppName;
    /**
     * Jobs taken up by lifecycle, keyed by job.getKey(), from the auth request until onFinish,
     * onError, remove or cancle drops them. lifecycle skips keys already here and matches the
     * server's response keys against them.
     */
    Hashtable<String, MKCFileUploadJob> jobUploadQueue = new Hashtable<>();

    /**
     * 为true时停止服务循环
     */
    boolean isStopService = false;

    @Override
    public void run() {
        DbOpenHelper.getInstence(mContext).reSetRunning();
        //运行Job生命周期
        while (!isStopService) {
            // A pass that throws is caught inside lifecycle, so the loop goes on to the next wait.
            lifecycle();
            try {
                synchronized (this) {
                    // upload and start call notifyAll on this object, so new or restarted jobs are
                    // picked up without waiting out the five seconds.
                    wait(5000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One pass: collect jobs from getStoped that are not yet queued, check and describe each file,
     * send one authorization request, then either mark everything failed or start the authorized
     * uploads. Every exception is caught and printed, so a failed pass simply waits for the next
     * one.
     */
    public void lifecycle() {
        // Distinct task ids of jobs that passed the file check in this pass; used to notify
        // listeners when the request fails.
        ArrayList<String> changedTaskes = new ArrayList<>();
        try {
            // A job already in the queue under the same key is still waiting or uploading, so this
            // pass leaves it alone.
            final List<MKCFileUploadJob> data = DbOpenHelper.getInstence(mContext).getStoped();
            JSONArray reqparam = new JSONArray();

            for (int i = 0, len = data.size(); i < len; i++) {
                MKCFileUploadJob job = data.get(i);
                if (jobUploadQueue.containsKey(job.getKey())) {
                    continue;
                }
                try {
                    File file = new File(job.path);
                    // A missing file or a directory marks the job failed; the throw is caught just
                    // below, so the loop moves on to the next job.
                    if (!file.exists() || file.isDirectory()) {
                        DbOpenHelper.getInstence(mContext).markFailed(job.jobId);
                        throw new RuntimeException("file read fail " + job.path);
                    }
                    if (!changedTaskes.contains(job.taskId)) {
                        changedTaskes.add(job.taskId);
                    }
                    SHA256 mShaUtil = new SHA256();
                    // The hash, length and MIME type go into the request and are also kept on the
                    // job object.
                    job.contentHash = mShaUtil.toHex(mShaUtil.hashV2(job.path));
                    job.contentLength = file.length();
                    job.contentType = this.fileMIMEType(job.path);

                    JSONObject object = new JSONObject();
                    object.put("contentHash", job.contentHash);
                    object.put("contentLength", job.contentLength);
                    object.put("contentType", job.contentType);
                    // The same key is used for jobUploadQueue, and the server's reply is matched
                    // back to jobs by these keys.
                    object.put("objectKey", job.getKey());
                    object.put("appName", mAppName);
                    reqparam.put(object);
                    // remove copies the queue's keys under this same lock.
                    synchronized (this) {
                        jobUploadQueue.put(job.getKey(), job);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            //不需要重新上传
            if (reqparam.length() == 0) {
                return;
            }
            JSONObject req = new JSONObject();
            req.put("s3Auths", reqparam);
            CLog.log("请求参数：" + reqparam.toString());
            Response response = null;
            // With no network the request is skipped, response stays null and the failure branch
            // runs.
            if (Utils.isNetworkConnected(mContext)) {
                try {
                    response = OkHttpManager.getInstance().requstPost(mServerURL, null, req.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Any missing response or a code other than 200 counts as failure.
            if (response == null || response.code() != 200) {
                if (response != null) {
                    CLog.log("返回错误数据：" + response.body().string());
                }
                if (changedTaskes.size() > 0) {
                    // Marks every job returned by getStoped as failed and drops its key, including
                    // jobs skipped above because they were already queued.
                    for (MKCFileUploadJob job : data) {
                        DbOpenHelper.getInstence(mContext).markFailed(job.jobId);
                        jobUploadQueue.remove(job.getKey());
                    }
                    for (String taskId : changedTaskes) {
                        final FileUploadListener listener = mFileUploadListeners.get(taskId);
                        if (listener != null) {
                            // Listener notification runs on the DB thread, after the database
                            // updates already posted there.
                            mDbHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    MKCFileUploadTaskInfo info = queryInternal(taskId);
                                    if (!info.equals(listener.getTaskInfo())) {
                                        listener.setTaskInfo(info);
                                        listener.onTaskStatusChanged(info, info.status);
                                    }
                                }
                            });
                        }
                    }
                }
                // Caught by the outer catch, which ends this pass.
                throw new RuntimeException("s3Auths error");
            } else {
                try {
                    // The body can be read only once, so it is kept in a string.
                    String body = response.body().string();
                    // 返回内容含上传授权信息，只记录长度
                    CLog.log("返回参数长度：" + body.length());
                    JSONObject backObj = new JSONObject(body);
                    Iterator<String> iKey = backObj.keys();

                    // Response keys that match no queued job are ignored.
                    while (iKey.hasNext()) {
                        String key = iKey.next();
                        if (jobUploadQueue.containsKey(key)) {
                            MKCFileUploadJob job = jobUploadQueue.get(key);
                            JSONObject parameter = backObj.getJSONObject(key);
                            MKS3UploadInfo uploadInfo = new MKS3UploadInfo();
                            // getString throws JSONException when a field is absent; the catch
                            // below then stops handling the rest of this response.
                            uploadInfo.authorization = parameter.getString("authorization");
                            uploadInfo.fileName = new File(job.path).getName();
                            uploadInfo.uri = parameter.getString("uri");
                            uploadInfo.cdnuri = parameter.getString("cdnuri");
                            uploadInfo.host = parameter.getString("host");
                            uploadInfo.xamzDate = parameter.getString("xamzDate");

                            // 状态值：1 排队，2 上传中，3 完成，4 失败
                            JobUploadCallBack callBack = new JobUploadCallBack(job, uploadInfo) {
                                @Override
                                public void onStart() {
                                    CLog.log("start -> TaskId = " + job.taskId + "=== JobId=" + job.jobId);
                                    // Posted to the DB thread; the listener hears of the start
                                    // only when markRunning returns true.
                                    mDbHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            job.status = 2;
                                            FileUploadListener listener = mFileUploadListeners.get(job.taskId);
                                            if (DbOpenHelper.getInstence(mContext).markRunning(job.jobId) && listener != null) {
                                                MKCFileUploadTaskInfo info = queryInternal(job.taskId);
                                                if (!info.equals(listener.getTaskInfo())) {
                                                    listener.setTaskInfo(info);
                                                    listener.onTaskStatusChanged(info, info.status);
                                                }
                                                // The task status is reported before the job status
                                                // here, while onFinish reports the job first.
                                                listener.onJobStatusChanged(job, 2);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(long progress, long total, float percentage) {
                                    // Stores remaining bytes, not bytes sent. With total 1000 and
                                    // progress 400, unfinished becomes 600, which queryInternal turns
                                    // back into progress.
                                    DbOpenHelper.getInstence(mContext).updateTotal(total, total - progress, job.jobId);
                                    CLog.log("progress -> TaskId = " + job.taskId + "---- JobId=" + job.jobId + "===progress=" + progress);
                                    job.status = 2;
                                    final FileUploadListener listener = mFileUploadListeners.get(job.taskId);
                                    if (listener != null) {
                                        listener.onJobProgressChanged(job, progress, total, percentage);
                                    }
                                }

                                @Override
                                public void onFinish(String response) {
                                    // The CDN address becomes the job's uri and is also stored by
                                    // markCompleted.
                                    job.uri = uploadInfo.cdnuri;
                                    job.status = 3;
                                    CLog.log("finish -> TaskId = " + job.taskId + "---- JobId=" + job.jobId + "===response=" + response);
                                    jobUploadQueue.remove(job.getKey());
                                    FileUploadListener listener = mFileUploadListeners.get(job.taskId);
                                    // Listener calls happen only when markCompleted returns true
                                    // and a listener exists.
                                    if (DbOpenHelper.getInstence(mContext).markCompleted(job.jobId, uploadInfo.cdnuri) && listener != null) {
                                        MKCFileUploadTaskInfo info = queryInternal(job.taskId);
                                        listener.onJobStatusChanged(job, 3);
                                        if (!info.equals(listener.getTaskInfo())) {
                                            listener.setTaskInfo(info);
                                            listener.onTaskStatusChanged(info, info.status);
                                        }
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    // The key is dropped first, so a later lifecycle pass no
                                    // longer skips this job's key.
                                    jobUploadQueue.remove(job.getKey());
                                    CLog.log("error -> TaskId = " + job.taskId + "---- JobId=" + job.jobId + "===error=" + error);
                                    FileUploadListener listener = mFileUploadListeners.get(job.taskId);
                                    if (listener != null) {
                                        // The job is marked failed in the database only when a
                                        // listener exists for its task.
                                        boolean isMarkSucess = DbOpenHelper.getInstence(mContext).markFailed(job.jobId);
                                        // A job already at status 4 has been reported once, so it
                                        // returns without a second notification.
                                        if (job.status == 4) return;
                                        job.status = 4;
                                        if (isMarkSucess) {
                                            listener.onJobStatusChanged(job, 4);
                                        }
                                        MKCFileUploadTaskInfo info = queryInternal(job.taskId);
                                        if (!info.equals(listener.getTaskInfo())) {
                                            listener.setTaskInfo(info);
                                            listener.onTaskStatusChanged(info, info.status);
                                        }
                                    }
                                }
                            };
                            // The pool has four threads, so at most four uploads run at once; the
                            // rest wait in its queue.
                            pool.execute(new UploadDealThread(job, uploadInfo, callBack, handlerLooper));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setAppName(String appName, String env) {
        // An empty appName or env leaves both fields unchanged. The env is placed into a fixed
        // host template to build the auth URL; a malformed result keeps the previous URL.
        if (StringUtils.isEmpty(appName)) {
            Log.i(TAG, "appName should be string.");
            return;
        }
        if (StringUtils.isEmpty(env)) {
            Log.i(TAG, "env should be string.");
            return;
        }
        this.mAppName = appName;
        try {
            this.mServerURL = new URL(String.format("https://storage-api." +
                    "%s.upload.example/v1/ex/storageauth", env));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the auth URL as given instead of building it from an environment name.
     */
    @Override
    public void setAppName(String appName, URL url) {
        if (StringUtils.isEmpty(appName)) {
            Log.i(TAG, "appName should be string.");
            return;
        }
        if (url == null) {
            Log.i(TAG, "url should not null.");
            return;
        }
        this.mAppName = appName;
        this.mServerURL = url;
    }

    /**
     * Every path is checked before anything is stored, so one missing file or directory throws and
     * no job is inserted. The jobs are inserted with status 1 under a new random task id on the DB
     * thread, while the caller waits on the id string for up to two seconds.
     */
    @Override
    public String upload(List<String> pathList) throws FileObtainFailException {
        if (StringUtils.isEmpty(mAppName)) {
            Log.i(TAG, "appName should be string.");
            return null;
        }
        if (mServerURL == null) {
            Log.i(TAG, "url should not null");
            return null;
        }
        String taskId;
        for (String path : pathList) {
            File file = new File(path);
            if (!file.exists() || file.isDirectory()) {
                throw new FileObtainFailException();
            }
        }
        // The same String object as taskId, so the runnable's notifyAll and the caller's wait
        // share one monitor.
        taskId = UUID.randomUUID().toString();
        final String finalTaskId = taskId;
        mDbHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    try {
                        // Gives the caller time to enter wait before notifyAll; if the notify
                        // comes first, the caller just waits out the two-second timeout.
                        Thread.sleep(10);
                        for (String path : pathList) {
                            android.content.ContentValues contentValues = new android.content.ContentValues();
                            contentValues.put("path", path);
                            contentValues.put("taskId", finalTaskId);
                            contentValues.put("status", 1);
                            contentValues.put("created", new java.util.Date().getTime());
                            DbOpenHelper.getInstence(mContext).insert(contentValues);
                        }
                    } catch (InterruptedException e) {

                        e.printStackTrace();
                    }
                } finally {
                    synchronized (finalTaskId) {
                        try {
                            finalTaskId.notifyAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // Returns after the inserts finish or after 2000 ms, whichever comes first.
        synchronized (taskId) {
            try {
                taskId.wait(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Wakes run() so lifecycle picks up the new jobs at once.
        synchronized (this) {
            this.notifyAll();
        }
        return taskId;
    }

    /**
     * Same as the other upload but with the caller's task id, so jobs can be added to an existing
     * task; wait and notify use the caller's String object.
     */
    @Override
    public String upload(String taskId, List<String> pathList) throws FileObtainFailException {
        if (StringUtils.isEmpty(mAppName)) {
            Log.i(TAG, "appName should be string.");
            return null;
        }
        if (mServerURL == null) {
            Log.i(TAG, "url should not null.");
            return null;
        }
        for (String path : pathList) {
            File file = new File(path);
            if (!file.exists() || file.isDirectory()) {
                throw new FileObtainFailException();
            }
        }
        mDbHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    try {
                        Thread.sleep(10);
                        for (String path : pathList) {
                            android.content.ContentValues contentValues = new android.content.ContentValues();
                            contentValues.put("path", path);
                            contentValues.put("taskId", taskId);
                            contentValues.put("status", 1);
                            contentValues.put("created", new java.util.Date().getTime());
                            DbOpenHelper.getInstence(mContext).insert(contentValues);
                        }
                    } catch (InterruptedException e) {

                        e.printStackTrace();
                    }
                } finally {
                    synchronized (taskId) {
                        try {
                            taskId.notifyAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        synchronized (taskId) {
            try {
                taskId.wait(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        synchronized (this) {
            this.notifyAll();
        }
        return taskId;
    }

    /**
     * Returns null for an empty id. Otherwise it returns the info object after the DB thread fills
     * it or after two seconds, whichever comes first; after a timeout the object may still be
     * filled in later.
     */
    @Override
    public MKCFileUploadTaskInfo query(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return null;
        }
        final MKCFileUploadTaskInfo info = new MKCFileUploadTaskInfo();
        final String finalTaskId = taskId;
        mDbHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    List<MKCFileUploadJob> list = DbOpenHelper.getInstence(mContext).getJobByTask(finalTaskId);
                    Iterator<MKCFileUploadJob> jobs = list.iterator();
                    long total = 0;
                    long totalProgress = 0;
                    boolean hasRunning = false;
                    boolean hasFailed = false;
                    int finished = 0;
                    while (jobs.hasNext()) {
                        MKCFileUploadJob job = jobs.next();
                        total = total + job.total;
                        totalProgress = totalProgress + job.unfinished;
                        switch (job.status) {
                            case 2:
                                hasRunning = true;
                                break;
                            case 3:
                                finished = finished + 1;
                                break;
                            case 4:
                                hasFailed = true;
                                break;
                        }
                    }
                    info.tasks = list;
                    // Fraction of bytes sent, from 0 to 1: for totals 1000 and 500 with 600 and 0
                    // unfinished, (1500 - 600) / 1500 = 0.6.
                    info.percentage = total == 0 ? 0 : (double) (total - totalProgress) / (double) total * 1.0;
                    info.taskId = finalTaskId;
                    // Precedence is uploading, then failed, then all finished, otherwise queued;
                    // an empty task has 0 finished equal to its size 0 and so reports 3.
                    if (hasRunning) {
                        info.status = 2;
                    } else if (hasFailed) {
                        info.status = 4;
                    } else if (finished == list.size()) {
                        info.status = 3;
                    } else {
                        info.status = 1;
                    }

                } finally {
                    synchronized (finalTaskId) {
                        try {
                            finalTaskId.notifyAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, 10);
        synchronized (taskId) {
            try {
                taskId.wait(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return info;
    }

    /**
     * The same computation as query, run at once on the calling thread; it is used from the DB
     * thread and from upload callbacks.
     */
    private MKCFileUploadTaskInfo queryInternal(String taskId) {
        final MKCFileUploadTaskInfo info = new MKCFileUploadTaskInfo();
        List<MKCFileUploadJob> list = DbOpenHelper.getInstence(mContext).getJobByTask(taskId);
        Iterator<MKCFileUploadJob> jobs = list.iterator();
        long total = 0;
        long totalProgress = 0;
        boolean hasRunning = false;
        boolean hasFailed = false;
        int finished = 0;
        while (jobs.hasNext()) {
            MKCFileUploadJob job = jobs.next();
            total = total + job.total;
            totalProgress = totalProgress + job.unfinished;
            switch (job.status) {
                case 2:
                    hasRunning = true;
                    break;
                case 3:
                    finished = finished + 1;
                    break;
                case 4:
                    hasFailed = true;
                    break;
            }
        }
        info.tasks = list;
        info.percentage = total == 0 ? 0 : (double) (total - totalProgress) / (double) total * 1.0;
        info.taskId = taskId;
        if (hasRunning) {
            info.status = 2;
        } else if (hasFailed) {
            info.status = 4;
        } else if (finished == list.size()) {
            info.status = 3;
        } else {
            info.status = 1;
        }
        return info;
    }

    @Override
    public void remove(String taskId) {
        // The database removal is posted and the method goes on without waiting for it, apart from
        // the short sleep below.
        mDbHandler.post(new Runnable() {
            @Override
            public void run() {
                DbOpenHelper.getInstence(mContext).removeTask(taskId);
            }
        });
        try {
            sleep(10);
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Iterates over a copy of the keys, so removing entries from the queue does not disturb
        // the iteration.
        HashSet<String> keys = new HashSet<>();
        synchronized (this) {
            keys.addAll(jobUploadQueue.keySet());
            Iterator<String> iter = keys.iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                MKCFileUploadJob job = jobUploadQueue.get(key);
                if (job != null && job.taskId.equals(taskId)) {
                    // Cancelling the HTTP call stops an upload that is already running; the key is
                    // then dropped from the queue.
                    if (job.call != null && !job.call.isCanceled()) {
                        job.call.cancel();
                    }
                    jobUploadQueue.remove(job.getKey());
                }
            }
        }
    }

    @Override
    public void start(String taskId) {
        mDbHandler.post(new Runnable() {
            @Override
            public void run() {
                // The wake-up runs on the DB thread after startTask, so the next lifecycle pass
                // sees the updated rows.
                DbOpenHelper.getInstence(mContext).startTask(taskId);
                synchronized (FileUploadServiceImpl.this) {
                    FileUploadServiceImpl.this.notifyAll();
                }
            }
        });
    }

    @Override
    public void cancle(final List<String> filePathArray, final String taskId) {
        mDbHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null or empty list does nothing.
                if (filePathArray == null || filePathArray.size() <= 0) {
                    return;
                }
                for (String filePath : filePathArray) {
                    MKCFileUploadJob tmp = jobUploadQueue.get(getKey(filePath, taskId));
                    if (tmp != null) {
                        // A queued job is removed by its id and its running call is cancelled.
                        DbOpenHelper.getInstence(mContext).removeJob(tmp.jobId);
                        if (tmp.getCall() != null && !tmp.getCall().isCanceled()) {
                            tmp.getCall().cancel();
                        }
                        jobUploadQueue.remove(getKey(filePath, taskId));
                    } else {
                        // A job that is not queued is removed by path alone, whatever task it
                        // belongs to.
                        DbOpenHelper.getInstence(mContext).removeJobByPath(filePath);
                    }

                }
            }
        });
        try {
            sleep(10);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Builds taskId followed by the last path segment: "t1" with "/sdcard/a.jpg" gives "t1a.jpg";
     * a null path gives "t1null" through string concatenation.
     */
    private String getKey(String path, String taskId) {
        if (path != null) {
            int index = path.lastIndexOf("/");
            if (index != -1) {
                path = path.substring(index + 1, path.length());
            }
        }

        return taskId + path;
    }

    /**
     * Looks the type up from the file name's extension in the JDK's file name map and falls back
     * to application/octet-stream when it finds none.
     */
    public String fileMIMEType(String url) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(url);
        if (contentTypeFor == null)
            contentTypeFor = "application/octet-stream";
        return contentTypeFor;
    }
}
