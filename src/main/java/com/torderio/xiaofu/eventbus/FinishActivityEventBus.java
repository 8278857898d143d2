package com.torderio.xiaofu.eventbus;

/**
 * 关闭界面
 */
public class FinishActivityEventBus extends BaseEventBus {
}
