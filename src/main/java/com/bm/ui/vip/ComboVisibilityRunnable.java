package com.bm.ui.vip;

/**
 * Holds the visibility value so the superclass setButtonVisibility can run later as a Runnable.
 */
class ComboVisibilityRunnable implements Runnable {
    final VipComboActivity_ activity;

    final int visibility;

    ComboVisibilityRunnable(VipComboActivity_ activity, int visibility) {
        super();
        this.activity = activity;
        this.visibility = visibility;
    }

    @Override

    public void run() {
        activity.superSetButtonVisibility(visibility);
    }
}
