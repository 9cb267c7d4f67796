/*
 * Terminate hook for HospitalDepartListPresenter.load. It keeps the HospitalView given to of and
 * calls its refresh after completion or failure.
 */
package com.bm.presentation.booking;

import com.bm.presentation.view.doctor.HospitalView;

import rx.functions.Action0;

final class ViewRefreshAction implements Action0 {
    private final HospitalView view;

    private ViewRefreshAction(HospitalView view) {
        this.view = view;
    }

    public static Action0 of(HospitalView view) {
        return new ViewRefreshAction(view);
    }

    @Override
    public void call() {
        view.refresh();
    }

}
