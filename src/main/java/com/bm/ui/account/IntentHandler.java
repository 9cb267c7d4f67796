/*
 * Rx action tied to one AccountCenterActivity. It receives each Intent that survives filtering and
 * hands it to handleWeixinIntent, ending the chain in onEventMainThread.
 */
package com.bm.ui.account;

import android.content.Intent;

import rx.functions.Action1;

final class IntentHandler implements Action1 {

    private final AccountCenterActivity activity;

    private IntentHandler(
            AccountCenterActivity activity
    ) {
        this.activity = activity;
    }

    public static Action1 create(
            AccountCenterActivity activity
    ) {
        return new IntentHandler(activity);
    }

    @Override
    public void call(Object o) {
        activity.handleWeixinIntent((Intent) o);
    }

}
