package com.bm.ui.vip;

/**
 * Wraps the activity's loadCombos call so it can run as a Runnable.
 */
class ComboLoadRunnable implements Runnable {
    final VipComboActivity_ activity;

    ComboLoadRunnable(VipComboActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        activity.loadCombos();
    }
}
