/*
 * An Action0 holding one OrderSubmitView; its call shows the view's loading state. placeOrder runs
 * it on subscribe, before the create-order request starts.
 */
package com.bm.presentation.order;

import com.bm.presentation.view.order.OrderSubmitView;

import rx.functions.Action0;

final class ResetFormAction implements Action0 {

    private final OrderSubmitView view;

    private ResetFormAction(OrderSubmitView view) {
        this.view = view;
    }

    public static Action0 create(OrderSubmitView view) {
        return new ResetFormAction(view);
    }

    @Override
    public void call() {
        view.showLoading();
    }
}
