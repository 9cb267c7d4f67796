/*
 * Rx doOnError hook for loadShares. It casts the error to Throwable and hands it, with the
 * presenter, to onLoadError, which shows the load-failure message.
 */
package com.bm.presentation.babyinfo;

import rx.functions.Action1;

final class ShareErrorAction implements Action1 {
    private final BabyInfoBasePresenter presenter;

    private ShareErrorAction(BabyInfoBasePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(BabyInfoBasePresenter presenter) {
        return new ShareErrorAction(presenter);
    }

    @Override
    public void call(Object x0) {
        BabyInfoBasePresenter.onLoadError(presenter, (Throwable)x0);
    }
}
