/*
 * Terminate hook of DoctorAddPresenterA.loadFriendPage. It calls refresh on the DoctorFavoriteView
 * captured when the request started, whether the stream succeeds, fails or completes empty.
 */
package com.bm.presentation.booking;

import com.bm.presentation.view.doctor.DoctorFavoriteView;

import rx.functions.Action0;

final class ViewStopLoadingAction implements Action0 {
    private final DoctorFavoriteView view;

    private ViewStopLoadingAction(DoctorFavoriteView view) {
        this.view = view;
    }

    public static Action0 create(DoctorFavoriteView view) {
        return new ViewStopLoadingAction(view);
    }

    @Override
    public void call() {
        this.view.refresh();
    }
}
