package com.bm.ui.vip;

/**
 * Runs the superclass showEmptyView of the activity as a Runnable.
 */
class CategoryLoadRunnable implements Runnable {
    final VipCategoryActivity_ activity;

    CategoryLoadRunnable(VipCategoryActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        VipCategoryActivity_.callSuperShowEmptyView(activity);
    }
}
