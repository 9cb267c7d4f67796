/*
 * Action0 handed to doOnTerminate in loadDetail. It keeps the DoctorGridView captured when the
 * chain was built, so a view set on the presenter later is not affected, and calls its refresh
 * method.
 */
package com.bm.presentation.booking;

import com.bm.presentation.view.doctor.DoctorGridView;

import rx.functions.Action0;

final class LoadingHideAction implements Action0 {
    private final DoctorGridView view;

    public static Action0 create(DoctorGridView view) {
        return createInternal(view);
    }

    private LoadingHideAction(DoctorGridView view) {
        this.view = view;
    }

    private static Action0 createInternal(DoctorGridView view) {
        return new LoadingHideAction(view);
    }

    /*对任何终止完成相同的操作——成功的完成或错误。包括接收onComplete和onError通知时。*/
    @Override
    public void call() {
        this.view.refresh();
    }
}
