/*
 * Action0 bound to one DiagnosisListView that calls its refresh method; used as the terminate
 * hook, it runs after both successful completion and error.
 */
package com.bm.presentation.booking;

import com.bm.presentation.view.doctor.DiagnosisListView;

import rx.functions.Action0;

final class RefreshViewAction implements Action0 {

    private final DiagnosisListView view;

    private RefreshViewAction(DiagnosisListView view) {
        this.view = view;
    }

    @Override
    public void call() {
        view.refresh();
    }

    public static Action0 create(DiagnosisListView view) {
        return new RefreshViewAction(view);
    }
}
