/*
 * Refreshes the HeartRateHistoryView given at creation. loadPageList attaches it with
 * doOnTerminate, so the refresh follows each page request, whether it succeeded, was filtered out
 * or failed.
 */
package com.bm.presentation.contact;

import com.bm.presentation.view.measure.HeartRateHistoryView;

import rx.functions.Action0;

final class ViewCompleteAction implements Action0 {

    private final HeartRateHistoryView view;

    private ViewCompleteAction(HeartRateHistoryView view) {
        this.view = view;
    }

    public static Action0 create(final HeartRateHistoryView view) {
        return new ViewCompleteAction(view);
    }

    @Override
    public void call() {
        view.refresh();
    }
}
