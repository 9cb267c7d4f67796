/*
 * Adapts DateUtils.formatChineseDate into an RxJava Func1 over Date values, served from one shared
 * stateless instance.
 */
package com.bm.ui.bluetooth;

import java.util.Date;

import com.bm.util.DateUtils;

import rx.functions.Func1;

final class FormatDateFunc implements Func1 {

    private static final FormatDateFunc INSTANCE = new FormatDateFunc();

    private FormatDateFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // The input must be a Date; the formatter's result is returned unchanged.
        return DateUtils.formatChineseDate((Date) o);
    }
}
