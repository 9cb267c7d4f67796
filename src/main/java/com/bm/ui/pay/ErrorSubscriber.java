/*
 * Error handler for the dial request: it casts the failure to Throwable and passes it to
 * handleError, which re-enables the button and toasts its message.
 */
package com.bm.ui.pay;

import rx.functions.Action1;

final class ErrorSubscriber implements Action1 {

    private final OrderDetailAcitivityNew activity;

    private ErrorSubscriber(OrderDetailAcitivityNew activity) {
        this.activity = activity;
    }

    public static ErrorSubscriber create(OrderDetailAcitivityNew activity) {
        return new ErrorSubscriber(activity);
    }

    @Override
    public void call(Object o) {
        activity.handleError((Throwable) o);
    }

}
