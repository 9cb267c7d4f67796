package com.bm.ui.vip;

/**
 * Runs the superclass hideEmptyView of the activity as a Runnable.
 */
class ComboLoadRunnable implements Runnable {
    final VipComboActivity_ activity;

    ComboLoadRunnable(VipComboActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        activity.superHideEmptyView();
    }
}
