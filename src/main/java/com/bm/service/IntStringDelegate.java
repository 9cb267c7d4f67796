package com.bm.service;

import com.bm.net.im.wx.ErrorCallback;

/**
 * Sends each error code and message to the stored service's handleLoginFailure. Nothing here retries the
 * call.
 */
final class IntStringDelegate implements ErrorCallback {
    private final CommunicationService service;

    private IntStringDelegate(CommunicationService service) {
        this.service = service;
    }

    public static ErrorCallback create(CommunicationService service) {
        return new IntStringDelegate(service);
    }

    @Override
    public void handleError(int code, String message) {
        service.handleLoginFailure(code, message);
    }
}
