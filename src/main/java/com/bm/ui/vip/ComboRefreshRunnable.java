package com.bm.ui.vip;

/**
 * Runs the superclass showEmptyView of the activity as a Runnable.
 */
class ComboRefreshRunnable implements Runnable {
    final VipComboActivity_ activity;

    ComboRefreshRunnable(VipComboActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        activity.superShowEmptyView();
    }
}
