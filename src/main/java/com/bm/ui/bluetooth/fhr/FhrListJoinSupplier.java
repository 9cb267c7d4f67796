/*
 * Defers HeartRateFragment.joinFhrValues over the segment list, so that buildHeartRate can fill
 * hrWave through CommonUtils.callOrDefault with null as the fallback.
 */
package com.bm.ui.bluetooth.fhr;

import java.util.List;

import com.bm.common.function.ThrowingSupplier;

final class FhrListJoinSupplier implements ThrowingSupplier {

    private final List list;

    private FhrListJoinSupplier(List list) {
        this.list = list;
    }

    public static ThrowingSupplier create(List list) {
        return new FhrListJoinSupplier(list);
    }

    private static ThrowingSupplier wrap(List list) {
        return new FhrListJoinSupplier(list);
    }

    @Override
    public Object call() throws Throwable {
        // The list is read when call() runs, not when the supplier is created, so any segment
        // added before then is included.
        return HeartRateFragment.joinFhrValues(list);
    }
}
