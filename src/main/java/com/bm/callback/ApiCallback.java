/*
 * The data map is untyped, so each implementation decides which keys it reads and how.
 */
package com.bm.callback;

import com.bm.net.callback.StatusCallback;

import java.util.Map;

/**
 * 支付方式：传入订单数据，设置结果回调，再发起支付。
 */
public interface ApiCallback {
    void handleData(Map<String, Object> data);

    void handleResponse(StatusCallback callback);

    void refresh();
}
