package com.bm.ui.bluetooth.fhr;

import java.util.Map;

import com.bm.common.function.ThrowingSupplier;

/**
 * Defers WeightHelper2.getFat on the map, so that a caller can run it as a ThrowingSupplier.
 */
final class FatSupplier implements ThrowingSupplier {

    private final Map map;

    private FatSupplier(Map map) {
        this.map = map;
    }

    public static ThrowingSupplier create(Map map) {
        return new FatSupplier(map);
    }

    private static ThrowingSupplier wrap(Map map) {
        return new FatSupplier(map);
    }

    @Override
    public Object call() throws Throwable {
        return WeightHelper2.getFat(map);
    }
}
