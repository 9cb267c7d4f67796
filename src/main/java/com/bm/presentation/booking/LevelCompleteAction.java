/*
 * Terminate hook for HospitalLevelListPresenter.load. It keeps the DepartmentGridView given to of
 * and calls its refresh once the stream has completed or failed.
 */
package com.bm.presentation.booking;

import com.bm.presentation.view.doctor.DepartmentGridView;

import rx.functions.Action0;

final class LevelCompleteAction implements Action0 {
    private final DepartmentGridView view;

    private LevelCompleteAction(DepartmentGridView view) {
        this.view = view;
    }

    public static Action0 of(DepartmentGridView view) {
        return new LevelCompleteAction(view);
    }

    @Override
    public void call() {
        view.refresh();
    }

}
