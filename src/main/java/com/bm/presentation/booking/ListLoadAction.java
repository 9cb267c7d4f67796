/*
 * A success callback for DoctorDetailPresenter2. It casts the emitted value to List and calls
 * showDoctors with it, together with the forceReload flag fixed when of created this action. Each
 * instance therefore always uses the same reload mode.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Action1;

final class ListLoadAction implements Action1 {
    private final DoctorDetailPresenter2 presenter;
    private final boolean forceReload;


    private ListLoadAction(DoctorDetailPresenter2 presenter, boolean forceReload) {
        this.presenter = presenter;
        this.forceReload = forceReload;
    }

    public static Action1 of(DoctorDetailPresenter2 presenter, boolean forceReload) {
        return new ListLoadAction(presenter, forceReload);
    }

    @Override
    public void call(Object o) {
        final List l = (List) o;
        presenter.showDoctors(forceReload, l);
    }

}
