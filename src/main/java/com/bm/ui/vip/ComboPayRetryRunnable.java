package com.bm.ui.vip;

/**
 * Wraps the activity's onPayFailed call so it can run as a Runnable.
 */
class ComboPayRetryRunnable implements Runnable {
    final ComboPayActivity_ activity;

    ComboPayRetryRunnable(ComboPayActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        activity.onPayFailed();
    }
}
