package com.bm.ui.vip;

/**
 * Runs the superclass resetCountdown of the activity as a Runnable.
 */
class ComboPayResumeRunnable implements Runnable {
    final ComboPayActivity_ activity;

    ComboPayResumeRunnable(ComboPayActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        ComboPayActivity_.callSuperResetCountdown(activity);
    }
}
