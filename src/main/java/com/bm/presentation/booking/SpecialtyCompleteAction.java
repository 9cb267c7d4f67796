/*
 * Terminate hook for HospitalSpecialtyListPresenter.load. It keeps the DepartmentDetailView given
 * to of and calls its refresh once the stream has completed or failed.
 */
package com.bm.presentation.booking;

import com.bm.presentation.view.doctor.DepartmentDetailView;

import rx.functions.Action0;

final class SpecialtyCompleteAction implements Action0 {
    private final DepartmentDetailView view;

    private SpecialtyCompleteAction(DepartmentDetailView view) {
        this.view = view;
    }

    public static Action0 of(DepartmentDetailView view) {
        return new SpecialtyCompleteAction(view);
    }

    @Override
    public void call() {
        view.refresh();
    }

}
