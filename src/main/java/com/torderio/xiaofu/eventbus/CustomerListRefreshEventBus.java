package com.torderio.xiaofu.eventbus;

/**
 * 顾客列表刷新
 */
public class CustomerListRefreshEventBus extends BaseEventBus {
}
