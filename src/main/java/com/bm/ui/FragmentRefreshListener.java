/*
 * Does the same as the activity listener, but for RecyclerViewBaseFragment: refreshes go to the
 * owner's onRefresh, and a finished refresh hides loading only when a load is pending.
 */
package com.bm.ui;

import com.dalneto.ui.components.CircleRefreshLayout;

class FragmentRefreshListener implements CircleRefreshLayout.RefreshListener {
    final RecyclerViewBaseFragment<?> owner;

    FragmentRefreshListener(RecyclerViewBaseFragment<?> owner) {
        this.owner = owner;
    }

    @Override
    public void onRefreshFinished() {
        if (owner.loadRequested) {
            owner.loadRequested = false;
            owner.hideLoading();
        }
    }

    @Override
    public void onRefresh(CircleRefreshLayout.Direction direction) {
        owner.onRefresh(direction);
    }
}
