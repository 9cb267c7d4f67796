/*
 * Rx terminate hook for the avatar upload. It hides the view's progress indicator once the upload
 * completes or fails.
 */
package com.bm.presentation.babyinfo;

import com.bm.presentation.view.babyshare.BabyInfoView;

import rx.functions.Action0;

final class ResetViewAction implements Action0 {
    private final BabyInfoView view;

    private ResetViewAction(BabyInfoView view) {
        this.view = view;
    }

    public static Action0 create(BabyInfoView view) {
        return new ResetViewAction(view);
    }

    @Override
    public void call() {
        view.hideProgress();
    }
}
