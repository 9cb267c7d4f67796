/*
 * A singleton predicate for the status stream that delegates to OrderStatusPresenter.hasResult, so
 * only non-null results reach the consumer.
 */
package com.bm.presentation.order;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class OrderStatusFilter implements Func1<UniResult, Boolean> {

    private static final OrderStatusFilter INSTANCE = new OrderStatusFilter();

    private OrderStatusFilter() {
    }

    public static Func1<UniResult, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(UniResult uniResult) {
        return OrderStatusPresenter.hasResult(uniResult);
    }
}
