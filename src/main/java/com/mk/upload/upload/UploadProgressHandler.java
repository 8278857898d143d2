package com.mk.upload.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mk.upload.callback.UploadCallback;
import com.mk.upload.data.Consts;
import com.mk.upload.utils.Utils;

/**
 * 可与多线程同步的进度回调处理器（实现上传与界面数据的交互，保证上传线程不会阻塞的关键）
 */
public class UploadProgressHandler {

    //UI回调接口
    private UploadCallback uploadCallback;
    //在指定Looper上处理消息的handler
    private Handler mHandler;
    
    /**
     * 构造函数，赋值，为handler加上looper
     * @param uploadCallback UI回调接口
     * @param looper 处理回调的Looper
     */
    public UploadProgressHandler(final UploadCallback uploadCallback, Looper looper) {
        this.uploadCallback = uploadCallback;
        // Messages are handled on the given Looper's thread, so the upload thread only posts
        // messages and never runs the callbacks itself.
        mHandler = new Handler(looper) {
            @Override public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Any other code is ignored.
                switch (msg.what) {
                    case Consts.START:
                        //上传开始
                        uploadCallback.onStart();
                        break;
                    case Consts.PROGRESS:
                        //上传进度发生变化
                        uploadCallback.onProgress(msg.arg1,
                                msg.arg2,
                                Utils.getPercentage(msg.arg1, msg.arg2));
                        break;
                    case Consts.FINISH:
                        //上传完成
                        uploadCallback.onFinish(msg.obj.toString());
                        break;
                    case Consts.ERROR:
                        //上传发生错误
                        uploadCallback.onError(msg.obj.toString());
                        break;
                }
            }
        };
    }
    
    /**
     * 获取Handler
     * @return handler
     */
    public Handler getHandler() {
        return mHandler;
    }
}
