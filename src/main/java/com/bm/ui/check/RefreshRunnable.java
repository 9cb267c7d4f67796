/*
 * Runnable that, when run, calls querySuccess on the given activity, which it holds until dropped.
 */
package com.bm.ui.check;

class RefreshRunnable implements Runnable {

    private final CheckRecordActivity_ activity;

    RefreshRunnable(CheckRecordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.querySuccess();
    }
}
