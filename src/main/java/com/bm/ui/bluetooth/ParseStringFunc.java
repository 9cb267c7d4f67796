/*
 * Wraps DateUtils.parseDate as an RxJava Func1 over strings, served from one shared stateless
 * instance.
 */
package com.bm.ui.bluetooth;

import com.bm.util.DateUtils;

import rx.functions.Func1;

final class ParseStringFunc implements Func1 {

    private static final ParseStringFunc INSTANCE = new ParseStringFunc();

    private ParseStringFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object) {
        // The input must be a String; the parse result is returned unchanged.
        return DateUtils.parseDate((String) object);
    }
}
