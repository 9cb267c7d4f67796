package com.bm.ui.bluetooth.fhr;

import java.util.Map;

import com.bm.common.function.ThrowingSupplier;

/**
 * Defers WeightHelper2.getWater on the map, so that a caller can run it as a
 * ThrowingSupplier.
 */
final class WaterSupplier implements ThrowingSupplier {

    private final Map map;

    private WaterSupplier(Map map) {
        this.map = map;
    }

    public static ThrowingSupplier create(Map map) {
        return new WaterSupplier(map);
    }

    private static ThrowingSupplier wrap(Map map) {
        return new WaterSupplier(map);
    }

    @Override
    public Object call() throws Throwable {
        return WeightHelper2.getWater(map);
    }
}
