package com.bm.ui.vip;

/**
 * Runs the superclass onPayFailed of the activity as a Runnable.
 */
class ComboPayRetryRunnable implements Runnable {
    final ComboPayActivity_ activity;

    ComboPayRetryRunnable(ComboPayActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        ComboPayActivity_.callSuperOnPayFailed(activity);
    }
}
