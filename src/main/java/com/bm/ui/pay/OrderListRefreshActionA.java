/*
 * Shared, stateless Rx.Action that passes each binding callback to
 * OrderListFragment.applyRefreshMode, casting its arguments to the refresh layout and the Boolean
 * flag.
 */
package com.bm.ui.pay;

import com.dalneto.ui.components.CircleRefreshLayout;
import com.ogaclejapan.rx.binding.Rx;

final class OrderListRefreshActionA implements Rx.Action {
    private static final OrderListRefreshActionA INSTANCE = new OrderListRefreshActionA();

    private OrderListRefreshActionA() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg0, Object arg1) {
        OrderListFragment.applyRefreshMode((CircleRefreshLayout) arg0, (Boolean) arg1);
    }
}
