/*
 * Subscriber callback that passes each UniResult of the status request to
 * OrderStatusPresenter.handleResult. In refresh it sits after OrderStatusFilter, so it sees only
 * non-null results.
 */
package com.bm.presentation.order;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class OrderStatusConsumer implements Action1<UniResult> {

    private final OrderStatusPresenter presenter;

    private OrderStatusConsumer(OrderStatusPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<UniResult> create(OrderStatusPresenter presenter) {
        return new OrderStatusConsumer(presenter);
    }

    @Override
    public void call(UniResult result) {
        presenter.handleResult(result);
    }
}
