/*
 * Runnable that, when run, calls setupViews on the given activity to perform its view setup.
 */
package com.bm.ui.check;

class InitRunnable implements Runnable {

    private final CheckRecordActivity_ activity;

    InitRunnable(CheckRecordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setupViews();
    }

}
