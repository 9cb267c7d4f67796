/*
 * Per-holder Rx.Action fed the application-wide VIP level: each emission casts the view to
 * ImageView and the value to Integer, then lets VipInfoViewHolder.updateVipMark set the mark
 * background and expiry visibility.
 */
package com.bm.presentation.view.adapter;

import android.widget.ImageView;

import com.ogaclejapan.rx.binding.Rx;

final class VipHeadImageAction implements Rx.Action {

    private final VipAdapter.VipInfoViewHolder holder;

    private VipHeadImageAction(final VipAdapter.VipInfoViewHolder holder) {
        this.holder = holder;
    }

    public static Rx.Action of(final VipAdapter.VipInfoViewHolder holder) {
        return new VipHeadImageAction(holder);
    }

    @Override
    public void call(final Object view, final Object level) {
        holder.updateVipMark((ImageView) view, (Integer) level);
    }
}
