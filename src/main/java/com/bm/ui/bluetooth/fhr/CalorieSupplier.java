package com.bm.ui.bluetooth.fhr;

import java.util.Map;

import com.bm.common.function.ThrowingSupplier;

/**
 * Defers WeightHelper2.getCalorie on the map, so that a caller can run it as a
 * ThrowingSupplier.
 */
final class CalorieSupplier implements ThrowingSupplier {

    private final Map map;

    private CalorieSupplier(Map map) {
        this.map = map;
    }

    public static ThrowingSupplier create(Map map) {
        return new CalorieSupplier(map);
    }

    private static ThrowingSupplier wrap(Map map) {
        return new CalorieSupplier(map);
    }

    @Override
    public Object call() throws Throwable {
        return WeightHelper2.getCalorie(map);
    }
}
