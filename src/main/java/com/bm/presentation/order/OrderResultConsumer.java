/*
 * Delivers each UniResult from the confirm request to OrderConfirmPresenter.handleResult, wrapping
 * that package-private method as an Action1 bound to one presenter.
 */
package com.bm.presentation.order;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class OrderResultConsumer implements Action1<UniResult> {

    private final OrderConfirmPresenter presenter;

    private OrderResultConsumer(OrderConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<UniResult> create(OrderConfirmPresenter presenter) {
        return new OrderResultConsumer(presenter);
    }

    @Override
    public void call(UniResult result) {
        presenter.handleResult(result);
    }
}
