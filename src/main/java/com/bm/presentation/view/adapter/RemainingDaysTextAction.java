/*
 * Shared stateless Rx.Action that hands each emitted String to VipInfoViewHolder.setRemainingDays,
 * so a value of "30" shows as "剩余30天" in the bound TextView; one instance serves every binding.
 */
package com.bm.presentation.view.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class RemainingDaysTextAction implements Rx.Action {

    private static final RemainingDaysTextAction INSTANCE = new RemainingDaysTextAction();

    private RemainingDaysTextAction() {
    }

    public static Rx.Action get() {
        return INSTANCE;
    }

    @Override
    public void call(final Object view, final Object remainingDays) {
        VipAdapter.VipInfoViewHolder.setRemainingDays((TextView) view, (String) remainingDays);
    }
}
