package com.bm.presentation.contact;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

/**
 * Rx callback that hands each result to the presenter's handler through its static accessor. It
 * holds a strong reference to the presenter.
 */
final class ResultConsumer implements Action1<UniResult> {
    private final HeartRatePresenter presenter;

    private ResultConsumer(HeartRatePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<UniResult> create(HeartRatePresenter presenter) {
        return new ResultConsumer(presenter);
    }

    @Override
    public void call(UniResult uniResult) {
        presenter.handleSaveResult(uniResult);
    }
}
