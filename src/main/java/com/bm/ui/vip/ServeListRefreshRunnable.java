package com.bm.ui.vip;

/**
 * Wraps the activity's refreshServices call so it can run as a Runnable.
 */
class ServeListRefreshRunnable implements Runnable {
    final VipServeListActivity_ activity;

    ServeListRefreshRunnable(VipServeListActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        activity.refreshServices();
    }
}
