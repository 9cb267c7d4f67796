/*
 * Forwards each click on a privilege row to that row holder's onItemClick, which passes the
 * position and item to the adapter's listener; of() makes a new listener per holder.
 */
package com.bm.presentation.view.adapter;

import android.view.View;

final class PrivilegeClickListener implements View.OnClickListener {

    private final VipAdapter.PrivilegeViewHolder holder;

    private PrivilegeClickListener(final VipAdapter.PrivilegeViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener of(final VipAdapter.PrivilegeViewHolder holder) {
        return new PrivilegeClickListener(holder);
    }

    @Override
    public void onClick(final View view) {
        holder.onItemClick(view);
    }
}
