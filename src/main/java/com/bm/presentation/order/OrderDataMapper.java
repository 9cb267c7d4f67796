/*
 * Lets OrderSubmitPresenter.unwrapData act as an RxJava map step. It holds the presenter so the
 * conversion can reach the presenter's view and mapper, and an exception thrown by unwrapData ends
 * the stream as an error.
 */
package com.bm.presentation.order;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class OrderDataMapper implements Func1<UniResultSingleData, UniResultSingleData> {

    private final OrderSubmitPresenter presenter;

    private OrderDataMapper(OrderSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1<UniResultSingleData, UniResultSingleData> create(OrderSubmitPresenter presenter) {
        return new OrderDataMapper(presenter);
    }

    @Override
    public UniResultSingleData call(UniResultSingleData data) {
        return presenter.unwrapData(data);
    }
}
