/*
 * Lets code on any thread post a message that msgManagement, which subclasses override, then
 * handles on the Android main thread; the base handler does nothing.
 */
package com.torderio.xiaofu.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BaseJsApi {
    //发送消息，在主线程中交给msgManagement处理
    public void sendMsg(int msgType, Object msgObj) {
        Observable.empty()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    msgManagement(msgType, msgObj);
                })
                .subscribe();
    }

    protected void msgManagement(int msgTyp, Object msgObj) {

    }
}
