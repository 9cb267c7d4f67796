/*
 * Binds an OrderPresenter and a refresh flag into an Action1 that passes each received list to
 * showPage. The flag chosen at creation applies to every list it gets.
 */
package com.bm.presentation.order;

import java.util.List;

import rx.functions.Action1;

final class BillsLoadedConsumer implements Action1<List> {

    private final OrderPresenter listener;

    private final boolean refresh;

    private BillsLoadedConsumer(OrderPresenter listener, boolean refresh) {
        this.listener = listener;
        this.refresh = refresh;
    }

    public static Action1<List> create(OrderPresenter listener, boolean refresh) {
        return new BillsLoadedConsumer(listener, refresh);
    }

    @Override
    public void call(List page) {
        listener.showPage(refresh, page);
    }
}
