package com.bm.ui.vip;

/**
 * Wraps the activity's bindComboData call so it can run as a Runnable.
 */
class ComboPayResumeRunnable implements Runnable {
    final ComboPayActivity_ activity;

    ComboPayResumeRunnable(ComboPayActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        activity.bindComboData();
    }
}
