/*
 * Shared, stateless Action1 singleton. Each value it receives is cast to CodeResult and passed to
 * the static ComboPayActivity.logCodeResult, so a value of any other type fails the cast.
 */
package com.bm.ui.vip;

import com.bm.data.entity.CodeResult;

import rx.functions.Action1;

final class CodeResultConsumer implements Action1 {
    public static Action1 instance() {
        return INSTANCE;
    }

    private CodeResultConsumer() {
        super();
    }

    @Override
    public void call(Object object) {
        ComboPayActivity.logCodeResult(
                (CodeResult) object);
    }

    private static final CodeResultConsumer INSTANCE = new CodeResultConsumer();
}
