/*
 * Holds a DepartmentListView fixed at creation and calls its refresh method each time the action
 * runs. It takes no input, so it acts the same on any stream outcome.
 */
package com.bm.presentation.booking;

import com.bm.presentation.view.doctor.DepartmentListView;

import rx.functions.Action0;

final class ViewHideAction implements Action0 {
    private final DepartmentListView view;

    private ViewHideAction(DepartmentListView view) {
        this.view = view;
    }

    public static Action0 create(DepartmentListView view) {
        return new ViewHideAction(view);
    }

    @Override
    public void call() {
        this.view.refresh();
    }
}
