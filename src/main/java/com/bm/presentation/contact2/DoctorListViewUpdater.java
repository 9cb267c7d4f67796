/*
 * Action1 bound to one DoctorContactPresenter and to the refresh flag of a single loadContacts
 * call. It receives the converted, sorted list and passes it, together with that flag, to
 * showContacts, which forwards both to the view.
 */
package com.bm.presentation.contact2;

import java.util.List;

import rx.functions.Action1;

final class DoctorListViewUpdater implements Action1 {
    private final DoctorContactPresenter presenter;
    private final boolean refresh;

    private DoctorListViewUpdater(DoctorContactPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    public static Action1 create(DoctorContactPresenter presenter, boolean refresh) {
        return new DoctorListViewUpdater(presenter, refresh);
    }

    @Override
    public void call(Object v) {
        presenter.showContacts(refresh, (List) v);
    }
}
