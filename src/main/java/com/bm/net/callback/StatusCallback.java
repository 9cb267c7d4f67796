/*
 * Covers the two outcomes with two methods: getText takes no argument, while onMessage carries
 * text.
 */
package com.bm.net.callback;

/**
 * 支付结果回调：getText 在成功时调用，onMessage 带一条失败或取消的说明。
 */
public interface StatusCallback {
    void getText();

    void onMessage(String message);
}
