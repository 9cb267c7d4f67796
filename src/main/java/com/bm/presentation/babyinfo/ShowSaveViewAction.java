/*
 * Rx subscribe hook for the avatar upload. It shows the view's progress indicator as the upload
 * starts, before any response arrives.
 */
package com.bm.presentation.babyinfo;

import com.bm.presentation.view.babyshare.BabyInfoView;

import rx.functions.Action0;

final class ShowSaveViewAction implements Action0 {
    private final BabyInfoView view;

    private ShowSaveViewAction(BabyInfoView view) {
        this.view = view;
    }

    public static Action0 create(BabyInfoView view) {
        return new ShowSaveViewAction(view);
    }

    @Override
    public void call() {
        view.showProgress();
    }
}
