/*
 * Adapts a Weight entity to the ThrowingSupplier interface so WeightMapper can hand its weight
 * parsing to CommonUtils.callOrDefault. Each call to call parses the stored entity's weight string
 * again.
 */
package com.bm.data.mapper;

import com.bm.common.function.ThrowingSupplier;
import com.bm.data.entity.Weight;

final class WeightValueSupplier implements ThrowingSupplier {

    public static ThrowingSupplier of(Weight entity) {
        return new WeightValueSupplier(entity);
    }

    private final Weight weight;

    private WeightValueSupplier(Weight weight) {
        this.weight = weight;
    }

    @Override
    public Object call() {
        return WeightMapper.parseWeight(weight);
    }
}
