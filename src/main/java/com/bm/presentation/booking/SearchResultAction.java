/*
 * onNext callback for search. It holds the loadMore flag chosen when search was called, since the
 * emitted item is only the list, and passes it to showResults as keepOriginal together with the
 * list cast from the emitted Object.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Action1;

final class SearchResultAction implements Action1 {
    private final SearchPresenter presenter;
    private final boolean keepLoading;

    public static Action1 create(SearchPresenter presenter, boolean keepLoading) {
        return createInternal(presenter, keepLoading);
    }

    private SearchResultAction(SearchPresenter presenter, boolean keepLoading) {
        this.presenter = presenter;
        this.keepLoading = keepLoading;
    }

    private static Action1 createInternal(SearchPresenter presenter, boolean keepLoading) {
        return new SearchResultAction(presenter, keepLoading);
    }

    @Override
    public void call(Object o) {
        this.presenter.showResults(this.keepLoading, (List) o);
    }
}
