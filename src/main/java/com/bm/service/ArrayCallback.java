/*
 * Shared stateless success callback that hands the result array unchanged to
 * OpenImManager.logFeedbackInitSuccess; getInstance always returns the same eagerly created
 * object.
 */
package com.bm.service;

import com.bm.net.im.wx.SuccessCallback;

final class ArrayCallback implements SuccessCallback {
    private static final ArrayCallback instance = new ArrayCallback();

    private ArrayCallback() {
    }

    public static SuccessCallback getInstance() {
        return instance;
    }

    @Override
    public void handleSuccess(Object[] args) {
        OpenImManager.logFeedbackInitSuccess(args);
    }
}
