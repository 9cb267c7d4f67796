/*
 * Forwards clicks on a hospital row to that holder's onItemClick. The private constructor leaves
 * create, typed as a plain View.OnClickListener, as the only way to get one.
 */
package com.bm.presentation.view.adapter;

import android.view.View;

final class HospitalClickListener implements View.OnClickListener {

    private final HospitalAdapter.HospitalViewHolder holder;

    private HospitalClickListener(HospitalAdapter.HospitalViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(HospitalAdapter.HospitalViewHolder holder) {
        return new HospitalClickListener(holder);
    }

    @Override
    public void onClick(View view) {
        holder.onItemClick(view);
    }
}
