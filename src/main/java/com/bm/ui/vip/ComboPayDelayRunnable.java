package com.bm.ui.vip;

/**
 * Keeps the countdown value so the superclass updateCountdown can run later as a Runnable.
 */
class ComboPayDelayRunnable implements Runnable {
    final ComboPayActivity_ activity;

    final long countdown;

    ComboPayDelayRunnable(ComboPayActivity_ activity, long countdown) {
        super();
        this.activity = activity;
        this.countdown = countdown;
    }

    @Override

    public void run() {
        ComboPayActivity_.callSuperUpdateCountdown(activity, countdown);
    }
}
