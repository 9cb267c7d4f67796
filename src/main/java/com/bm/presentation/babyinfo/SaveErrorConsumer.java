/*
 * Rx error side effect for the save flow. It casts the error to Throwable and passes it, with the
 * presenter, to onSaveError, which shows the failure toast.
 */
package com.bm.presentation.babyinfo;

import rx.functions.Action1;

final class SaveErrorConsumer implements Action1 {
    private final BabyInfoPresenter presenter;

    private SaveErrorConsumer(BabyInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BabyInfoPresenter presenter) {
        return new SaveErrorConsumer(presenter);
    }

    @Override
    public void call(Object x0) {
        BabyInfoPresenter.onSaveError(presenter, (Throwable)x0);
    }
}
