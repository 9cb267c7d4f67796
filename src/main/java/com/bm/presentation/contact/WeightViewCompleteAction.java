/*
 * Refreshes the WeightHistoryView given at creation. WeightListPresenter.loadPageList attaches it
 * with doOnTerminate, so each page request ends with a refresh, whatever its outcome.
 */
package com.bm.presentation.contact;

import com.bm.presentation.view.measure.WeightHistoryView;

import rx.functions.Action0;

final class WeightViewCompleteAction implements Action0 {

    private final WeightHistoryView view;

    private WeightViewCompleteAction(WeightHistoryView view) {
        this.view = view;
    }

    public static Action0 create(final WeightHistoryView view) {
        return new WeightViewCompleteAction(view);
    }

    @Override
    public void call() {
        view.refresh();
    }
}
