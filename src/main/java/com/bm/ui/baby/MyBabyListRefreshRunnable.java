package com.bm.ui.baby;

/**
 * When run, shows the empty view through the activity's base showEmptyView.
 */
class MyBabyListRefreshRunnable implements Runnable {

    final MyBabyListActivity_ activity;

    MyBabyListRefreshRunnable(MyBabyListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.superShowEmptyView();

    }
}
