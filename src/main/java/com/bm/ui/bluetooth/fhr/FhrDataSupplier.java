/*
 * Defers HeartRateFragment.averageFhrValue on one FhrData, so that averageFhr can pass it to
 * CommonUtils.callOrDefault with 0 as the fallback.
 */
package com.bm.ui.bluetooth.fhr;

import com.bm.common.function.ThrowingSupplier;
import com.bm.ui.bluetooth.bean.FhrData;

final class FhrDataSupplier implements ThrowingSupplier {

    private final FhrData data;

    private FhrDataSupplier(FhrData data) {
        this.data = data;
    }

    public static ThrowingSupplier create(FhrData data) {
        return new FhrDataSupplier(data);
    }

    private static ThrowingSupplier wrap(FhrData data) {
        return new FhrDataSupplier(data);
    }

    @Override
    public Object call() throws Throwable {
        // Gives the truncated integer mean of the batch's readings. A batch with no records makes
        // the division throw ArithmeticException.
        return HeartRateFragment.averageFhrValue(data);
    }
}
