/*
 * Defers HeartRateFragment.formatAverageFhr over the segment list, so that buildHeartRate can fill
 * hrRate through CommonUtils.callOrDefault with "0" as the fallback.
 */
package com.bm.ui.bluetooth.fhr;

import java.util.List;

import com.bm.common.function.ThrowingSupplier;

final class FhrListSumSupplier implements ThrowingSupplier {

    private final List list;

    private FhrListSumSupplier(List list) {
        this.list = list;
    }

    public static ThrowingSupplier create(List list) {
        return new FhrListSumSupplier(list);
    }

    private static ThrowingSupplier wrap(List list) {
        return new FhrListSumSupplier(list);
    }

    @Override
    public Object call() throws Throwable {
        // Returns a whole-number string such as "141". An empty list makes the division throw
        // ArithmeticException.
        return HeartRateFragment.formatAverageFhr(list);
    }
}
