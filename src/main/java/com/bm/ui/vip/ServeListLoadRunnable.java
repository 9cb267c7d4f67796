package com.bm.ui.vip;

/**
 * Wraps the activity's loadServices call so it can run as a Runnable.
 */
class ServeListLoadRunnable implements Runnable {
    final VipServeListActivity_ activity;

    ServeListLoadRunnable(VipServeListActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        activity.loadServices();
    }
}
