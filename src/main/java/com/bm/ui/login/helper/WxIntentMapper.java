/*
 * Stateless singleton Rx mapper that turns each WxHandleIntentEvent into the Intent it carries, as
 * the first step of WxLoginHelper's pipeline.
 */
package com.bm.ui.login.helper;

import com.bm.data.entity.event.WxHandleIntentEvent;

import rx.functions.Func1;

final class WxIntentMapper implements Func1 {

    private static final WxIntentMapper INSTANCE = new WxIntentMapper();

    private WxIntentMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        return WxLoginHelper.getIntent((WxHandleIntentEvent) object);
    }
}
