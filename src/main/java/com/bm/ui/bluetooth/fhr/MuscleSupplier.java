package com.bm.ui.bluetooth.fhr;

import java.util.Map;

import com.bm.common.function.ThrowingSupplier;

/**
 * Defers WeightHelper2.getMuscle on the map, so that a caller can run it as a
 * ThrowingSupplier.
 */
final class MuscleSupplier implements ThrowingSupplier {

    private final Map map;

    private MuscleSupplier(Map map) {
        this.map = map;
    }

    public static ThrowingSupplier create(Map map) {
        return new MuscleSupplier(map);
    }

    private static ThrowingSupplier wrap(Map map) {
        return new MuscleSupplier(map);
    }

    @Override
    public Object call() throws Throwable {
        return WeightHelper2.getMuscle(map);
    }
}
