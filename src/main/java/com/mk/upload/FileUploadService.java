/*
 * Declares the upload service contract: queue local file paths under a task id, query, start,
 * remove or cancel tasks, attach progress listeners, and set the app name with an environment or
 * server URL.
 */
package com.mk.upload;

import com.mk.upload.callback.FileUploadListener;
import com.mk.upload.data.MKCFileUploadTaskInfo;

import java.net.URL;
import java.util.List;

/**
 * 接口
 */
public interface FileUploadService {

    String upload(String taskId, List<String> path) throws Exception;

    String upload(List<String> sourcePath) throws Exception;

    MKCFileUploadTaskInfo query(String taskId);

    void remove(String taskId);

    void start(String taskId);

    void registerListener(String taskId, FileUploadListener listener);
    void uiRegisterListener (String taskId);
    void cancle(List<String> filePath,String taskId);

    void setAppName(String appName, String env);

    void setAppName(String appName, URL url);
}
