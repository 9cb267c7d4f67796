/*
 * Action0 bound to one ComboPayActivity; each call() runs that activity's startCountdown, so the
 * action can be handed to Rx as a callback.
 */
package com.bm.ui.vip;

import rx.functions.Action0;

final class PaymentLoadAction implements Action0 {
    private final ComboPayActivity owner;

    private PaymentLoadAction(ComboPayActivity owner) {
        super();
        this.owner = owner;
    }

    public static Action0 create(ComboPayActivity owner) {
        return new PaymentLoadAction(owner);
    }

    @Override

    public void call() {
        owner.startCountdown();
    }
}
