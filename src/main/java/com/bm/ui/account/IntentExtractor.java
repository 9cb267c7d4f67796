/*
 * Stateless shared Rx map function that turns a WxHandleIntentEvent into the Intent it carries; it
 * is the first step of AccountCenterActivity.onEventMainThread.
 */
package com.bm.ui.account;

import com.bm.data.entity.event.WxHandleIntentEvent;

import rx.functions.Func1;

final class IntentExtractor implements Func1 {

    private static final IntentExtractor INSTANCE = new IntentExtractor();

    private IntentExtractor() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object e) {
        return AccountCenterActivity.extractIntent((WxHandleIntentEvent) e);
    }

}
