/*
 * Stateless singleton invoked by an RxView binding with a view and a value. It casts them to
 * CircleRefreshLayout and Boolean and passes both to SpecialDoctorListActivityNew.setRefreshMode.
 */
package com.bm.ui.communication;

import com.dalneto.ui.components.CircleRefreshLayout;
import com.ogaclejapan.rx.binding.Rx;

final class RefreshModeBindAction implements Rx.Action {

    private static final RefreshModeBindAction INSTANCE = new RefreshModeBindAction();

    private RefreshModeBindAction() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object view, Object value) {
        SpecialDoctorListActivityNew.setRefreshMode((CircleRefreshLayout) view, (Boolean) value);
    }

}
