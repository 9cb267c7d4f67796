/*
 * Rx filter that lets an Intent pass only when WxLoginHelper.isReady reports a non-null intent and
 * an existing WeChat API instance.
 */
package com.bm.ui.login.helper;

import android.content.Intent;

import rx.functions.Func1;

final class WxIntentFilter implements Func1 {

    private final WxLoginHelper helper;

    private WxIntentFilter(WxLoginHelper helper) {
        this.helper = helper;
    }

    public static Func1 filterFor(WxLoginHelper helper) {
        return new WxIntentFilter(helper);
    }

    @Override
    public Object call(Object object) {
        return helper.isReady((Intent) object);
    }
}
