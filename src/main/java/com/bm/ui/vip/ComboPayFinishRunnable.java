package com.bm.ui.vip;

/**
 * Runs the superclass resetCodeState of the activity as a Runnable.
 */
class ComboPayFinishRunnable implements Runnable {
    final ComboPayActivity_ activity;

    ComboPayFinishRunnable(ComboPayActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        ComboPayActivity_.callSuperResetCodeState(activity);
    }
}
