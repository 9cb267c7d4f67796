/*
 * Shared stateless Rx.Action: each emitted String goes to VipInfoViewHolder.setExpireDate, which
 * writes "会员到期:  " plus that value into the bound TextView; one get() instance serves every
 * binding.
 */
package com.bm.presentation.view.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class MembershipEndTextAction implements Rx.Action {

    private static final MembershipEndTextAction INSTANCE = new MembershipEndTextAction();

    private MembershipEndTextAction() {
    }

    public static Rx.Action get() {
        return INSTANCE;
    }

    @Override
    public void call(final Object view, final Object remainingDays) {
        VipAdapter.VipInfoViewHolder.setExpireDate((TextView) view, (String) remainingDays);
    }
}
