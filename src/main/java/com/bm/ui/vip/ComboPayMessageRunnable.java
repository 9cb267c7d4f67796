package com.bm.ui.vip;

/**
 * Keeps the message so the superclass showMessage can run later as a Runnable.
 */
class ComboPayMessageRunnable implements Runnable {
    final ComboPayActivity_ activity;

    final String message;

    ComboPayMessageRunnable(ComboPayActivity_ activity, String message) {
        super();
        this.activity = activity;
        this.message = message;
    }

    @Override

    public void run() {
        ComboPayActivity_.callSuperShowMessage(activity, message);
    }
}
