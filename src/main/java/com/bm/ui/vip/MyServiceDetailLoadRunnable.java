/*
 * Runnable that, when run, passes its stored activity to
 * MyServiceDetailActivity_.callSuperHideEmptyView and does nothing more.
 */
package com.bm.ui.vip;

class MyServiceDetailLoadRunnable implements Runnable {

    final MyServiceDetailActivity_ activity;

    MyServiceDetailLoadRunnable(MyServiceDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyServiceDetailActivity_.callSuperHideEmptyView(activity);
    }

}
