/*
 * Final dial pipeline step: casts the JSON text to String and parses it into a Map through
 * parseResponse.
 */
package com.bm.ui.pay;

import rx.functions.Func1;

final class ParseMapFunc implements Func1 {
    private static final ParseMapFunc INSTANCE = new ParseMapFunc();

    private ParseMapFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return OrderDetailAcitivityNew.parseResponse((String) o);
    }
}
