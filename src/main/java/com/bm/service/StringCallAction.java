package com.bm.service;

import rx.functions.Action1;

/**
 * Forwards each emitted String to the stored service's checkLoginState. Any other item type fails the
 * cast.
 */
final class StringCallAction implements Action1 {
    private final CommunicationService service;

    private StringCallAction(CommunicationService service) {
        this.service = service;
    }

    public static Action1 create(CommunicationService service) {
        return new StringCallAction(service);
    }

    @Override
    public void call(Object data) {
        service.checkLoginState((String) data);
    }
}
