/*
 * Receives the code and text of a failed IM call unchanged.
 */
package com.bm.net.im.wx;

/**
 * Error half of an IM call result; see WxCallbackAdapter.
 */
public interface ErrorCallback {
    void handleError(int code, String message);
}
