/*
 * Runnable holding one activity; its run calls MyServiceDetailActivity_.callSuperShowEmptyView
 * with it and nothing else.
 */
package com.bm.ui.vip;

class MyServiceDetailRefreshRunnable implements Runnable {

    final MyServiceDetailActivity_ activity;

    MyServiceDetailRefreshRunnable(MyServiceDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyServiceDetailActivity_.callSuperShowEmptyView(activity);
    }

}
