/*
 * A Runnable carrying one activity and one WeChat SendAuth response; run passes both to the static
 * callSuperOnAuthCode of AccountCenterActivity_.
 */
package com.bm.ui.account;

import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * Holds one WeChat auth response so the base onAuthCode can run later on the main thread.
 */
class AuthResultTask implements Runnable {
    private final AccountCenterActivity_ activity;
    private final SendAuth.Resp response;

    AuthResultTask(AccountCenterActivity_ activity, SendAuth.Resp response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        // Both fields are final and set once, so each task delivers exactly one response to one
        // activity.
        AccountCenterActivity_.callSuperOnAuthCode(activity, response);
    }
}
