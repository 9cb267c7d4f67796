/*
 * An Action0 that holds the DoctorSearchView passed to of and calls its refresh each time it runs,
 * for use as a stream's completion or terminate hook.
 */
package com.bm.presentation.booking;

import com.bm.presentation.view.doctor.DoctorSearchView;

import rx.functions.Action0;

final class ViewCompleteAction implements Action0 {
    private final DoctorSearchView view;

    private ViewCompleteAction(DoctorSearchView view) {
        this.view = view;
    }

    public static Action0 of(DoctorSearchView view) {
        return new ViewCompleteAction(view);
    }

    @Override
    public void call() {
        view.refresh();
    }

}
