package com.bm.ui.bluetooth.fhr;

import com.bm.common.function.ThrowingSupplier;
import com.bm.ui.bluetooth.bean.FhrData;

/**
 * Supplies the last reading in data. An empty datas list throws, so buildSegment falls back to 0.
 */
final class LastFhrSupplier implements ThrowingSupplier {

    private final FhrData data;

    private LastFhrSupplier(FhrData data) {
        this.data = data;
    }

    public static ThrowingSupplier create(FhrData data) {
        return new LastFhrSupplier(data);
    }

    private static ThrowingSupplier wrap(FhrData data) {
        return new LastFhrSupplier(data);
    }

    @Override
    public Object call() throws Throwable {
        return HeartRateFragment.lastFhr(data);
    }
}
