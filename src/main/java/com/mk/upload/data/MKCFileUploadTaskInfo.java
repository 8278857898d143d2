/*
 * Mutable holder for one upload task: overall percentage, status, the list of its jobs and a task
 * id. Its identity is defined by status and taskId only.
 */
package com.mk.upload.data;

import java.util.List;

/**
 * 职责:<br>
 * 文件上传任务信息
 *
 */
public class MKCFileUploadTaskInfo {

    /** 文件上传进度 **/
    public double percentage;
    /** 文件上传状态 **/
    public int status;
    /** 上传的文件列表 **/
    public List<MKCFileUploadJob> tasks;
    public String taskId;

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<MKCFileUploadJob> getTasks() {
        return tasks;
    }

    public void setTasks(List<MKCFileUploadJob> tasks) {
        this.tasks = tasks;
    }

    /**
     * Percentage and the job list are ignored here: two infos with taskId "a" and status 2 are
     * equal even at 10% and 90%. Because status takes part, setStatus changes both equality and
     * hash, so an instance used as a hash set element or map key is no longer found after it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MKCFileUploadTaskInfo that = (MKCFileUploadTaskInfo) o;

        if (status != that.status) return false;
        return taskId != null ? taskId.equals(that.taskId) : that.taskId == null;

    }

    @Override
    public int hashCode() {
        int result = status;
        result = 31 * result + (taskId != null ? taskId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MKCFileUploadTaskInfo{" +
                "percentage=" + percentage +
                ", status=" + status +
                ", tasks=" + tasks +
                ", taskId='" + taskId + '\'' +
                '}';
    }
}
