package com.bm.ui.vip;

/**
 * Wraps the activity's onPaySuccess call so it can run as a Runnable.
 */
class ComboPayFinishRunnable implements Runnable {
    final ComboPayActivity_ activity;

    ComboPayFinishRunnable(ComboPayActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        activity.onPaySuccess();
    }
}
