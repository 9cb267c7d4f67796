package com.bm.ui.baby;

/**
 * When run, hides the empty view through the activity's base hideEmptyView.
 */
class MyBabyListLoadRunnable implements Runnable {

    final MyBabyListActivity_ activity;

    MyBabyListLoadRunnable(MyBabyListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.superHideEmptyView();

    }
}
