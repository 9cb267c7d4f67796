/*
 * Error callback bound to a PageListPresenter; it passes the Throwable to showError, which shows
 * the throwable's message on the view.
 */
package com.bm.presentation.paging;

import rx.functions.Action1;

final class ErrorAction implements Action1 {

    private final PageListPresenter presenter;

    private ErrorAction(PageListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        presenter.showError((Throwable) o);
    }

    public static Action1 create(PageListPresenter presenter) {
        return new ErrorAction(presenter);
    }
}
