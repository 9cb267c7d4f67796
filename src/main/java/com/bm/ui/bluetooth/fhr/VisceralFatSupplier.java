package com.bm.ui.bluetooth.fhr;

import java.util.Map;

import com.bm.common.function.ThrowingSupplier;

/**
 * Defers WeightHelper2.getVisceralFat on the map, so that a caller can run it as a
 * ThrowingSupplier.
 */
final class VisceralFatSupplier implements ThrowingSupplier {

    private final Map map;

    private VisceralFatSupplier(Map map) {
        this.map = map;
    }

    public static ThrowingSupplier create(Map map) {
        return new VisceralFatSupplier(map);
    }

    private static ThrowingSupplier wrap(Map map) {
        return new VisceralFatSupplier(map);
    }

    @Override
    public Object call() throws Throwable {
        return WeightHelper2.getVisceralFat(map);
    }
}
