package com.bm.ui.vip;

/**
 * Runs the superclass startCountdown of the activity as a Runnable.
 */
class ComboPayCancelRunnable implements Runnable {
    final ComboPayActivity_ activity;

    ComboPayCancelRunnable(ComboPayActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        ComboPayActivity_.callSuperStartCountdown(activity);
    }
}
