package com.bm.service;

import com.bm.net.im.wx.SuccessCallback;

/**
 * Routes success results to the login success handler of the stored CommunicationService instance,
 * not to a static handler.
 */
final class ArrayDelegate implements SuccessCallback {
    private final CommunicationService service;

    private ArrayDelegate(CommunicationService service) {
        this.service = service;
    }

    public static SuccessCallback create(CommunicationService service) {
        return new ArrayDelegate(service);
    }

    @Override
    public void handleSuccess(Object[] result) {
        service.handleLoginSuccessCallback(result);
    }
}
