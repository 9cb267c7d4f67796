package com.bm.ui.vip;

/**
 * Wraps the activity's loadCategories call so it can run as a Runnable.
 */
class CategoryLoadRunnable implements Runnable {
    final VipCategoryActivity_ activity;

    CategoryLoadRunnable(VipCategoryActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        activity.loadCategories();
    }
}
