package com.bm.ui.vip;

/**
 * Runs the superclass hideEmptyView of the activity as a Runnable.
 */
class CategoryRefreshRunnable implements Runnable {
    final VipCategoryActivity_ activity;

    CategoryRefreshRunnable(VipCategoryActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override

    public void run() {
        VipCategoryActivity_.callSuperHideEmptyView(activity);
    }
}
