/*
 * Rx error side effect for the avatar upload. It casts the error to Throwable and passes it, with
 * the presenter, to onUploadError, which shows the failure toast.
 */
package com.bm.presentation.babyinfo;

import rx.functions.Action1;

final class UploadErrorConsumer implements Action1 {
    private final BabyInfoPresenter presenter;

    private UploadErrorConsumer(BabyInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BabyInfoPresenter presenter) {
        return new UploadErrorConsumer(presenter);
    }

    @Override
    public void call(Object x0) {
        BabyInfoPresenter.onUploadError(presenter, (Throwable)x0);
    }
}
