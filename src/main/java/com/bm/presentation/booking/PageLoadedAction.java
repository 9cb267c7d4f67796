/*
 * Success callback of DoctorAddPresenterA.loadFriendPage. It keeps the loadMore flag of the
 * request, so showPage passes that same flag to the view along with the mapped list.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Action1;

final class PageLoadedAction implements Action1 {
    private final DoctorAddPresenterA presenter;
    private final boolean loadMore;

    private PageLoadedAction(DoctorAddPresenterA presenter, boolean loadMore) {
        this.presenter = presenter;
        this.loadMore = loadMore;
    }

    public static Action1 create(DoctorAddPresenterA presenter, boolean loadMore) {
        return new PageLoadedAction(presenter, loadMore);
    }

    @Override
    public void call(Object models) {
        this.presenter.showPage(this.loadMore, (List)models);
    }
}
