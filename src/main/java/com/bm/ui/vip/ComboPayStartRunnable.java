package com.bm.ui.vip;

/**
 * Runs the superclass onPaySuccess of the activity as a Runnable.
 */
class ComboPayStartRunnable implements Runnable {
    final ComboPayActivity_ activity;

    ComboPayStartRunnable(ComboPayActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        ComboPayActivity_.callSuperOnPaySuccess(activity);
    }
}
