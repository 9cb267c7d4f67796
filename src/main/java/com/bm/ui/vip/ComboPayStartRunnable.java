package com.bm.ui.vip;

/**
 * Wraps the activity's pay call so it can run as a Runnable.
 */
class ComboPayStartRunnable implements Runnable {
    final ComboPayActivity_ activity;

    ComboPayStartRunnable(ComboPayActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        activity.pay();
    }
}
