package com.bm.presentation.babyplan;

import rx.functions.Action1;

/**
 * Error callback that hands the emitted Throwable to showError on the presenter given to
 * of.
 */
final class ForwardSummaryErrorAction implements Action1 {
    private final BabyPlanSavePresenter presenter;

    private ForwardSummaryErrorAction(BabyPlanSavePresenter presenter) {

        this.presenter = presenter;
    }

    public static Action1 of(BabyPlanSavePresenter presenter) {
        return new ForwardSummaryErrorAction(presenter);
    }

    @Override
    public void call(Object error) {
        presenter.showError(
                (Throwable) error);
    }
}
