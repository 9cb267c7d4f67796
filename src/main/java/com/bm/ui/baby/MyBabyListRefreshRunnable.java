package com.bm.ui.baby;

/**
 * When run, calls the activity's onRefresh.
 */
class MyBabyListRefreshRunnable implements Runnable {

    final MyBabyListActivity_ activity;

    MyBabyListRefreshRunnable(MyBabyListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onRefresh();

    }
}
