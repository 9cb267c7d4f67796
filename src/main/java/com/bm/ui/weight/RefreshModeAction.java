/*
 * Binds a Boolean loading flag to a CircleRefreshLayout. Each call passes the layout and the flag
 * to WeightListActivityNew.setRefreshMode, where true selects mode 3 and false mode 1.
 */
package com.bm.ui.weight;

import com.dalneto.ui.components.CircleRefreshLayout;
import com.ogaclejapan.rx.binding.Rx;

final class RefreshModeAction implements Rx.Action
{
    private static final RefreshModeAction INSTANCE = new RefreshModeAction();

    private RefreshModeAction()
    {
    }

    public static Rx.Action getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object o, Object o2)
    {
        WeightListActivityNew.setRefreshMode((CircleRefreshLayout) o, (Boolean) o2);
    }
}
