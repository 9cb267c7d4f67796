/*
 * Shared, stateless Rx.Action that hands each binding callback to
 * ConsultOrderListFragment.applyRefreshMode, casting the first argument to the refresh layout and
 * the second to the Boolean flag.
 */
package com.bm.ui.pay;

import com.dalneto.ui.components.CircleRefreshLayout;
import com.ogaclejapan.rx.binding.Rx;

final class FragmentOrderRefreshActionA implements Rx.Action {
    private static final FragmentOrderRefreshActionA INSTANCE = new FragmentOrderRefreshActionA();

    private FragmentOrderRefreshActionA() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg0, Object arg1) {
        ConsultOrderListFragment.applyRefreshMode((CircleRefreshLayout) arg0, (Boolean) arg1);
    }
}
