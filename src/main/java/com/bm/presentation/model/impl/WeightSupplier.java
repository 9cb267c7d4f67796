/*
 * Defers converting a Weight entity. wrap stores the entity, and each call runs
 * WeightModel.fromEntity on it and returns the result as an Object.
 */
package com.bm.presentation.model.impl;

import com.bm.common.function.ThrowingSupplier;
import com.bm.data.entity.Weight;

final class WeightSupplier implements ThrowingSupplier {
    private final Weight weight;

    private WeightSupplier(Weight weight) {
        this.weight = weight;
    }

    public static ThrowingSupplier wrap(Weight weight) {
        return new WeightSupplier(weight);
    }

    @Override
    public Object call() {
        return WeightModel.fromEntity(weight);
    }
}
