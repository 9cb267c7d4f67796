/*
 * Rx subscriber action that ends WxLoginHelper's pipeline by passing each Intent that made it
 * through to the helper's handleIntent.
 */
package com.bm.ui.login.helper;

import android.content.Intent;

import rx.functions.Action1;

final class WxIntentSubscriber implements Action1 {

    private final WxLoginHelper helper;

    private WxIntentSubscriber(WxLoginHelper helper) {
        this.helper = helper;
    }

    public static Action1 subscriberFor(WxLoginHelper helper) {
        return new WxIntentSubscriber(helper);
    }

    @Override
    public void call(Object object) {
        helper.handleIntent((Intent) object);
    }
}
