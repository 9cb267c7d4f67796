/*
 * onError callback for search: casts the delivered Object to Throwable and passes it to
 * SearchPresenter.showError, which puts the exception's message on the SearchResultView.
 */
package com.bm.presentation.booking;

import rx.functions.Action1;

final class SearchErrorAction implements Action1 {
    private final SearchPresenter presenter;

    public static Action1 create(SearchPresenter presenter) {
        return createInternal(presenter);
    }

    private SearchErrorAction(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 createInternal(SearchPresenter presenter) {
        return new SearchErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        this.presenter.showError((Throwable) o);
    }
}
