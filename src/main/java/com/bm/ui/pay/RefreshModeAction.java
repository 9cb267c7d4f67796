/*
 * Stateless shared Rx.Action that casts the bound view to CircleRefreshLayout and the value to
 * Boolean, then applies them through MyFragmentBill.setRefreshMode.
 */
package com.bm.ui.pay;

import com.dalneto.ui.components.CircleRefreshLayout;
import com.ogaclejapan.rx.binding.Rx;

final class RefreshModeAction implements Rx.Action {

    private static final RefreshModeAction INSTANCE = new RefreshModeAction();

    private RefreshModeAction() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object target, Object value) {
        MyFragmentBill.setRefreshMode((CircleRefreshLayout) target, (Boolean) value);
    }

}
