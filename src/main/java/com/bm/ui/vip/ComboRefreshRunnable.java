package com.bm.ui.vip;

/**
 * Wraps the activity's refreshCombos call so it can run as a Runnable.
 */
class ComboRefreshRunnable implements Runnable {
    final VipComboActivity_ activity;

    ComboRefreshRunnable(VipComboActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        activity.refreshCombos();
    }
}
