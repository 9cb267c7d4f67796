/*
 * Receives the result values of an IM call as one varargs array.
 */
package com.bm.net.im.wx;

/**
 * Success half of an IM call result; see WxCallbackAdapter.
 */
public interface SuccessCallback {
    void handleSuccess(Object... result);
}
