/*
 * An Action0 bound to one OrderView that asks that view to refresh when invoked, so a view call
 * can be passed where RxJava expects a no-argument callback.
 */
package com.bm.presentation.order;

import com.bm.presentation.view.order.OrderView;

import rx.functions.Action0;

final class StartLoadingAction implements Action0 {

    private final OrderView view;

    private StartLoadingAction(OrderView view) {
        this.view = view;
    }

    public static Action0 create(OrderView view) {
        return new StartLoadingAction(view);
    }

    @Override
    public void call() {
        view.refresh();
    }
}
