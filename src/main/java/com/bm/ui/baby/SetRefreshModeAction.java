/*
 * Stateless singleton Rx.Action that casts its two arguments to a CircleRefreshLayout and a
 * Boolean and passes them on to MyBabyListActivity.setRefreshMode.
 */
package com.bm.ui.baby;

import com.dalneto.ui.components.CircleRefreshLayout;
import com.ogaclejapan.rx.binding.Rx;

final class SetRefreshModeAction implements Rx.Action {

    private static final SetRefreshModeAction INSTANCE = new SetRefreshModeAction();

    private SetRefreshModeAction() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o, Object o2) {
        MyBabyListActivity.setRefreshMode((CircleRefreshLayout) o, (Boolean) o2);

    }
}
