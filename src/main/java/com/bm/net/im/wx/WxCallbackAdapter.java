/*
 * Adapts IWxCallback to two small callbacks; onSuccess always reaches the success callback, with
 * the result array passed on as is.
 */
package com.bm.net.im.wx;

import com.alibaba.mobileim.channel.IWxCallback;

/**
 * IM call result split into a success and an (optional) error callback.
 */
public class WxCallbackAdapter implements IWxCallback {
    private final SuccessCallback success;
    private final ErrorCallback error;

    /**
     * With this constructor the error callback is null, so errors are dropped silently.
     */
    public WxCallbackAdapter(SuccessCallback success) {
        this(success, null);
    }

    public WxCallbackAdapter(SuccessCallback success, ErrorCallback error) {
        this.success = success;
        this.error = error;
    }

    @Override
    public void onSuccess(Object... result) {
        // success must not be null, since it is called without a check.
        success.handleSuccess(result);
    }

    @Override
    public void onError(int code, String info) {
        if (error != null) {
            error.handleError(code, info);
        }
    }
}
