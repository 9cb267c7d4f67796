/*
 * Rx filter tied to one AccountCenterActivity. It passes an Intent on only when isIntentReady is
 * true, meaning the intent is non-null and a WeChat API handle exists.
 */
package com.bm.ui.account;

import android.content.Intent;

import rx.functions.Func1;

final class IntentFilter2 implements Func1 {

    private final AccountCenterActivity activity;

    private IntentFilter2(
            AccountCenterActivity activity
    ) {
        this.activity = activity;
    }

    public static Func1 create(
            AccountCenterActivity activity
    ) {
        return new IntentFilter2(activity);
    }

    @Override
    public Object call(Object o) {
        return activity.isIntentReady((Intent) o);
    }

}
