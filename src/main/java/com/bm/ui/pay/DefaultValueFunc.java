/*
 * Works as an Rx map step: it casts each value to String and, through
 * OrderActivity.orDefaultValue, turns null into "15".
 */
package com.bm.ui.pay;

import rx.functions.Func1;

final class DefaultValueFunc implements Func1 {
    private static final DefaultValueFunc INSTANCE = new DefaultValueFunc();
    private DefaultValueFunc() {
    }
    public static Func1 getInstance() {
        return INSTANCE;
    }
    @Override
    public Object call(Object object) {
        return OrderActivity.orDefaultValue((String) object);
    }
}
