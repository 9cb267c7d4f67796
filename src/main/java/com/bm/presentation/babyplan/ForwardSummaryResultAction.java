package com.bm.presentation.babyplan;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

/**
 * Result callback that hands each emitted UniResult to handleResult. A value of another
 * type fails the cast.
 */
final class ForwardSummaryResultAction implements Action1 {
    private final BabyPlanSavePresenter presenter;

    private ForwardSummaryResultAction(BabyPlanSavePresenter presenter) {

        this.presenter = presenter;
    }

    public static Action1 of(BabyPlanSavePresenter presenter) {
        return new ForwardSummaryResultAction(presenter);
    }

    @Override
    public void call(Object value) {
        presenter.handleResult(
                (UniResult<?>) value);
    }
}
