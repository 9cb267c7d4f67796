package com.bm.ui.baby;

/**
 * When run, calls the activity's onLoad.
 */
class MyBabyListLoadRunnable implements Runnable {

    final MyBabyListActivity_ activity;

    MyBabyListLoadRunnable(MyBabyListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onLoad();

    }
}
