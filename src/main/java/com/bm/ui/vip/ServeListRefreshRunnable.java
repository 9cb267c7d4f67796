package com.bm.ui.vip;

/**
 * Runs the superclass showEmptyView of the activity as a Runnable.
 */
class ServeListRefreshRunnable implements Runnable {
    final VipServeListActivity_ activity;

    ServeListRefreshRunnable(VipServeListActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        activity.superShowEmptyView();
    }
}
