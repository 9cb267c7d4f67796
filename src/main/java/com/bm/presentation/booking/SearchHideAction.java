/*
 * Action0 that search attaches with doOnTerminate, so hideProgress runs on the captured
 * SearchResultView whether the search completes or fails, including when the filters dropped every
 * item.
 */
package com.bm.presentation.booking;

import com.bm.presentation.view.doctor.SearchResultView;

import rx.functions.Action0;

final class SearchHideAction implements Action0 {
    private final SearchResultView view;

    public static Action0 create(SearchResultView view) {
        return createInternal(view);
    }

    private SearchHideAction(SearchResultView view) {
        this.view = view;
    }

    private static Action0 createInternal(SearchResultView view) {
        return new SearchHideAction(view);
    }

    @Override
    public void call() {
        this.view.hideProgress();
    }
}
