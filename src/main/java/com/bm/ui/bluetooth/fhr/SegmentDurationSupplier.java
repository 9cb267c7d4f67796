package com.bm.ui.bluetooth.fhr;

import com.bm.common.function.ThrowingSupplier;

/**
 * Supplies the fragment's total segment duration in milliseconds. It is read at call time, so it
 * includes the segment just added.
 */
final class SegmentDurationSupplier implements ThrowingSupplier {

    private final HeartRateFragment fragment;

    private SegmentDurationSupplier(HeartRateFragment fragment) {
        this.fragment = fragment;
    }

    public static ThrowingSupplier create(HeartRateFragment fragment) {
        return new SegmentDurationSupplier(fragment);
    }

    private static ThrowingSupplier wrap(HeartRateFragment fragment) {
        return new SegmentDurationSupplier(fragment);
    }

    @Override
    public Object call() throws Throwable {
        return fragment.totalDuration();
    }
}
