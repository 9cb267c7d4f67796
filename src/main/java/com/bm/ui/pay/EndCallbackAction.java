/*
 * Shared stateless action run when the dial request terminates, after either success or error; it
 * only logs the end message through endCallback.
 */
package com.bm.ui.pay;

import rx.functions.Action0;

final class EndCallbackAction implements Action0 {
    private static final EndCallbackAction INSTANCE = new EndCallbackAction();

    private EndCallbackAction() {
    }

    public static EndCallbackAction getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        OrderDetailAcitivityNew.endCallback();
    }

}
