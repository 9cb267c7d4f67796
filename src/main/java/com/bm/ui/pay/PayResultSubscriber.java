/*
 * Success handler for the dial request: it hands the parsed Map to handleCallResult, which
 * re-enables the button and toasts success only when statusCode is 0.
 */
package com.bm.ui.pay;

import java.util.Map;

import rx.functions.Action1;

final class PayResultSubscriber implements Action1 {

    private final OrderDetailAcitivityNew activity;

    private PayResultSubscriber(OrderDetailAcitivityNew activity) {
        this.activity = activity;
    }

    public static PayResultSubscriber create(OrderDetailAcitivityNew activity) {
        return new PayResultSubscriber(activity);
    }

    @Override
    public void call(Object o) {
        activity.handleCallResult((Map) o);
    }

}
