package com.bm.ui.login;

/**
 * Holds one username so the base setUsername call can run later as a Runnable.
 */
class WxBindMessageTask implements Runnable {

    private final WxBindActivity_ activity;

    private final String username;

    WxBindMessageTask(WxBindActivity_ activity, String username) {
        this.activity = activity;
        this.username = username;
    }

    @Override
    public void run() {
        WxBindActivity_.accessSuperSetUsername(activity, username);
    }
}
