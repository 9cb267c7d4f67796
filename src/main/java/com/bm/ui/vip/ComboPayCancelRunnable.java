package com.bm.ui.vip;

/**
 * Wraps the activity's showCancelDialog call so it can run as a Runnable.
 */
class ComboPayCancelRunnable implements Runnable {
    final ComboPayActivity_ activity;

    ComboPayCancelRunnable(ComboPayActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        activity.showCancelDialog();
    }
}
