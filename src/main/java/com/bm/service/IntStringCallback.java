/*
 * Shared stateless error callback that passes each error code and description unchanged to
 * OpenImManager.logFeedbackInitFailure; getInstance always returns one eagerly built object.
 */
package com.bm.service;

import com.bm.net.im.wx.ErrorCallback;

final class IntStringCallback implements ErrorCallback {
    private static final IntStringCallback instance = new IntStringCallback();

    private IntStringCallback() {
    }

    public static ErrorCallback getInstance() {
        return instance;
    }

    @Override
    public void handleError(int code, String description) {
        OpenImManager.logFeedbackInitFailure(code, description);
    }
}
