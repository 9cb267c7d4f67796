package com.bm.service;

import com.bm.net.im.wx.SuccessCallback;

/**
 * Shared success callback that passes the result array unchanged to
 * CommunicationService.handleLogoutSuccess.
 */
final class ArrayAction implements SuccessCallback {
    private static final ArrayAction instance = new ArrayAction();

    private ArrayAction() {
    }

    public static SuccessCallback getInstance() {
        return instance;
    }

    @Override
    public void handleSuccess(Object[] result) {
        CommunicationService.handleLogoutSuccess(result);
    }
}
