/*
 * Wraps one shared FileUploadServiceImpl behind a singleton that is created eagerly. A caller
 * first runs one of the init overloads, which build the service and give it an app name and upload
 * URL. Only after that can the task methods be used, since each of them dereferences the field
 * that init sets. Uploads are tracked by the task id the service returns, and listeners are
 * attached per task id. ImgUploadListener turns the service's task-status callbacks into success
 * or failure callbacks posted to the Android main thread.
 */
package com.torderio.xiaofu.network.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.config.EnvironmentConfig;
import com.torderio.xiaofu.config.HttpConfig;
import com.mk.upload.FileUploadServiceImpl;
import com.mk.upload.callback.FileUploadListener;
import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKCFileUploadTaskInfo;
import com.mk.upload.utils.CLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class UploadPicManager {
    private static final String TAG = "EquipmentPhotoActivity.TAG";
    /**
     * Created when the class loads, so getInstance never returns null, but the service inside it
     * stays null until init runs.
     */
    private static UploadPicManager instance = new UploadPicManager();


    /**
     * Set by init and replaced by every later init call; the task methods throw
     * NullPointerException if called before it is set.
     */
    private FileUploadServiceImpl fileUploadService;

    private UploadPicManager() {
    }

    public static UploadPicManager getInstance() {
        return instance;
    }


    /**
     * Builds the upload URL by filling the configured format string with the current country code
     * and then the environment code, in that order. If the result is not a valid URL, the
     * exception is only printed and url stays null, and that null is passed to setAppName
     * unchanged. Returns the singleton so calls can be chained.
     */
    public UploadPicManager init(Context context) {
        URL url = null;
        try {
            url = new URL(String.format(HttpConfig.Config.getNetworkConfig().getUpload_pic_url(), CountryConfig.Config.getCurrentCountryCode(), EnvironmentConfig.Config.getCurrentEnvCode()));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        fileUploadService = (FileUploadServiceImpl) FileUploadServiceImpl.init(BaseApplication.getContext());
        fileUploadService.setAppName("SkinAnalyzerNative-Android-" + EnvironmentConfig.Config.getCurrentEnvCode(), url);
        // Ties the upload library's debug flag to whether the app is a debug build.
        CLog.isDebug = AppUtils.isAppDebug();
        return instance;
    }

    /**
     * Same setup as the other init, but the upload URL comes from the caller instead of being
     * built from configuration; both create the service from the application context.
     */
    public UploadPicManager init(Context context, URL url) {
        fileUploadService = (FileUploadServiceImpl) FileUploadServiceImpl.init(BaseApplication.getContext());
        fileUploadService.setAppName("SkinAnalyzerNative-Android-" + EnvironmentConfig.Config.getCurrentEnvCode(), url);
        CLog.isDebug = AppUtils.isAppDebug();
        return instance;
    }

    /**
     * Wraps the single path in a one-element list so that both overloads share the same upload and
     * listener registration.
     */
    public String upload(String path, FileUploadListener listener) {
        List<String> filePathArray = new ArrayList<>();
        filePathArray.add(path);
        return upload(filePathArray, listener);
    }

    /**
     * Starts a new upload task and returns its id. Any exception from the service is rethrown
     * unchecked, with its cause and message folded into the text. The listener is registered only
     * after the id is known, because registration is keyed by that id; a null listener skips
     * registration.
     */
    public String upload(List<String> filePathArray, FileUploadListener listener) {
        String taskId = "";
        try {
            taskId = fileUploadService.upload(filePathArray);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("sdk 读取文件失败!" + " \n cause : " + e.getCause() + "\n message : " + e.getMessage());
        }
        if (listener != null) {
            fileUploadService.registerListener(taskId, listener);
        }
        return taskId;
    }

    /**
     * Adds files to an existing task id instead of creating a new task; failures are rethrown
     * unchecked in the same way as in upload.
     */
    public void addTask(String taskId, List<String> filePathArray) {
        try {
            fileUploadService.upload(taskId, filePathArray);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("sdk 读取文件失败!" + " \n cause : " + e.getCause() + "\n message : " + e.getMessage());
        }
    }

    /**
     * Restarts an existing task by id, then registers the listener for it when one is given.
     */
    public void reUpload(String taskId, FileUploadListener listener) {
        fileUploadService.start(taskId);
        if (listener != null) {
            fileUploadService.registerListener(taskId, listener);
        }
    }

    public MKCFileUploadTaskInfo queryTask(String taskId) {
        return fileUploadService.query(taskId);
    }

    public void removeTask(String taskId) {
        fileUploadService.remove(taskId);
    }

    /**
     * Passes the paths and the task id straight to the service's cancle method.
     */
    public void cancel(List<String> filePathArray, String taskId) {
        fileUploadService.cancle(filePathArray, taskId);
    }

    public FileUploadServiceImpl getFileUploadService() {
        return fileUploadService;
    }

    public void addListener(String taskId, FileUploadListener listener) {
        fileUploadService.registerListener(taskId, listener);
    }

    /**
     * Reduces the service callbacks to onFail plus three optional onSuccess overloads; subclasses
     * must implement onFail and may override any onSuccess. Every success or failure callback is
     * posted to the main looper, so UI code can run inside them directly.
     */
    public static abstract class ImgUploadListener extends FileUploadListener {

        @Override
        public void onTaskStatusChanged(MKCFileUploadTaskInfo taskInfo, int status) {
            // Branches on the status stored in taskInfo: 3 leads to the success callbacks, 4 or 1
            // leads to onFail, and any other value is only logged.
            if (taskInfo.getStatus() == 3) {

                // Keeps a reference to this listener for the posted lambda; it is the same object
                // that receives the onSuccess calls.
                UploadPicManager.ImgUploadListener uploadListener = UploadPicManager.ImgUploadListener.this;

                Log.i(TAG, "ImgUploadListener -> onTaskStatusChanged ->  name : " + Thread.currentThread().getName() + " id : " + Thread.currentThread().getId());
                // Both lists are filled in job order, so index i of sourceUrl and index i of
                // targeUrl describe the same job: its local path and the uri the service reported.
                List<String> sourceUrl = new ArrayList<>();
                List<String> targeUrl = new ArrayList<>();


                List<MKCFileUploadJob> results = taskInfo.getTasks();
                for (int i = 0; i < results.size(); i++) {
                    MKCFileUploadJob fileResult = results.get(i);
                    sourceUrl.add(fileResult.getPath());
                    targeUrl.add(fileResult.getUri());
                }

                // deliver the callbacks on the main thread
                new Handler(Looper.getMainLooper()).post(() -> {
                    // All three overloads run in this fixed order within one posted task, so a
                    // subclass receives each form for the same taskInfo.
                    uploadListener.onSuccess(taskInfo);
                    uploadListener.onSuccess(sourceUrl, targeUrl);
                    uploadListener.onSuccess(targeUrl);
                });

            } else if (taskInfo.getStatus() == 4 ||
                    taskInfo.getStatus() == 1) {

                UploadPicManager.ImgUploadListener uploadListener = UploadPicManager.ImgUploadListener.this;

                Log.e(TAG, "ImgUploadListener -> onTaskStatusChanged ->  name : " + Thread.currentThread().getName() + " id : " + Thread.currentThread().getId());
                // deliver the callback on the main thread
                new Handler(Looper.getMainLooper()).post(() -> uploadListener.onFail(taskInfo));


            } else {
                Log.d(TAG, "PhotoUploadListener -> onTaskStatusChanged: 正在上传过程中...");
            }
        }

        /**
         * Called on the main thread when the task status is 4 or 1, and after authError.
         */
        public abstract void onFail(MKCFileUploadTaskInfo taskInfo);

        /**
         * Receives the local paths and the uploaded uris as parallel lists; does nothing by
         * default.
         */
        public void onSuccess(List<String> sourceParam, List<String> targetParam) {
        }

        public void onSuccess(List<String> targetParam) {
        }

        public void onSuccess(MKCFileUploadTaskInfo taskInfo) {
        }

        @Override
        public void onJobStatusChanged(MKCFileUploadJob job, int status) {
            Log.d(TAG, "PhotoUploadListener -> onJobStatusChanged ->  : " + status);
        }

        @Override
        public void onJobProgressChanged(MKCFileUploadJob job, long completeLength, long totalLength, float percentage) {
            Log.d(TAG, "PhotoUploadListener -> onJobProgressChanged ->  : " + completeLength + "  " + totalLength + "  " + percentage);
        }

        @Override
        public void authError(String taskId) {
            // Keeps the base authError behaviour, then also reports the failure through onFail.
            super.authError(taskId);
            Log.e(TAG, "PhotoUploadListener -> authError ->  : " + taskId);
            // Builds a task info for onFail with percentage and status set to -1, an empty id and
            // an empty job list, so onFail code can iterate getTasks without a null check.
            MKCFileUploadTaskInfo taskInfo = new MKCFileUploadTaskInfo();
            taskInfo.percentage = -1.0;
            taskInfo.status = -1;
            taskInfo.taskId = "";
            taskInfo.tasks = new ArrayList<>();
            // deliver the callback on the main thread
            new Handler(Looper.getMainLooper()).post(() -> onFail(taskInfo));
        }
    }

}
