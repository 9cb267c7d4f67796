package com.bm.ui.vip;

/**
 * Wraps the activity's refreshCategories call so it can run as a Runnable.
 */
class CategoryRefreshRunnable implements Runnable {
    final VipCategoryActivity_ activity;

    CategoryRefreshRunnable(VipCategoryActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        activity.refreshCategories();
    }
}
