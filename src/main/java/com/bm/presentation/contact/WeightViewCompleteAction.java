package com.bm.presentation.contact;

import com.bm.presentation.view.health.IWeightHistoryView;

import rx.functions.Action0;

/**
 * Used with doOnTerminate, so the view refreshes after both success and error.
 */
final class WeightViewCompleteAction implements Action0 {

    private final IWeightHistoryView view;

    private WeightViewCompleteAction(IWeightHistoryView view) {
        this.view = view;
    }

    public static Action0 create(final IWeightHistoryView view) {
        return new WeightViewCompleteAction(view);
    }

    @Override
    public void call() {
        view.refresh();
    }
}
