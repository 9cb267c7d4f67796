/*
 * Shared stateless action run when the dial request is subscribed; it only logs the start message
 * through startCallback.
 */
package com.bm.ui.pay;

import rx.functions.Action0;

final class StartCallbackAction implements Action0 {
    private static final StartCallbackAction INSTANCE = new StartCallbackAction();

    private StartCallbackAction() {
    }

    public static StartCallbackAction getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        OrderDetailAcitivityNew.startCallback();
    }

}
