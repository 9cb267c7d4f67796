package com.bm.ui.vip;

/**
 * Runs the superclass hideEmptyView of the activity as a Runnable.
 */
class ServeListLoadRunnable implements Runnable {
    final VipServeListActivity_ activity;

    ServeListLoadRunnable(VipServeListActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        activity.superHideEmptyView();
    }
}
