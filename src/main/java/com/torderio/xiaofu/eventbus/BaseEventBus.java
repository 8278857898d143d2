/*
 * Base event holding an int type and a T payload; setters return this for chaining, and post()
 * publishes this same instance on greenrobot's default EventBus, so subscribers receive the
 * concrete subclass object.
 */
package com.torderio.xiaofu.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息传递base类
 */

public abstract class BaseEventBus<T> {

    private int type;
    private T object;

    public int getType() {
        return type;
    }

    public BaseEventBus setType(int type) {
        this.type = type;
        return this;
    }

    public  T getObject() {
        return object;
    }

    public  BaseEventBus setObject(T photo) {
        this.object = photo;
        return this;
    }

    /**
     * 发送消息
     */
    public void post() {
        EventBus.getDefault().post(this);
    }
}
