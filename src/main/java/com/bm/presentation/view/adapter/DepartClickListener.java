/*
 * Forwards clicks on a department row to that holder's onItemClick. Because the constructor is
 * private, instances come only from create.
 */
package com.bm.presentation.view.adapter;

import android.view.View;

final class DepartClickListener implements View.OnClickListener {

    private final HospitalAdapter.DepartViewHolder holder;

    private DepartClickListener(HospitalAdapter.DepartViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(HospitalAdapter.DepartViewHolder holder) {
        return new DepartClickListener(holder);
    }

    @Override
    public void onClick(View view) {
        holder.onItemClick(view);
    }
}
