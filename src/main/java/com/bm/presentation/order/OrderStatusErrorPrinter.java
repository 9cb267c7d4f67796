/*
 * A shared, stateless error callback for OrderStatusPresenter.refresh; it prints the stack trace
 * of the Throwable the status request fails with.
 */
package com.bm.presentation.order;

import rx.functions.Action1;

final class OrderStatusErrorPrinter implements Action1<Throwable> {

    private static final OrderStatusErrorPrinter INSTANCE = new OrderStatusErrorPrinter();

    private OrderStatusErrorPrinter() {
    }

    public static Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
