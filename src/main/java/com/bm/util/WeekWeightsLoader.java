/*
 * Adapts WeightCalculator.fetchWeekWeights to the ThrowingSupplier interface so it can be handed
 * to CommonUtils.callOrDefault and run only when called. Any Throwable from the fetch leaves call
 * unchanged and unwrapped.
 */
package com.bm.util;

import com.bm.common.function.ThrowingSupplier;

final class WeekWeightsLoader implements ThrowingSupplier {

    private final WeightCalculator calculator;

    private WeekWeightsLoader(WeightCalculator calculator) {
        this.calculator = calculator;
    }

    public static ThrowingSupplier of(WeightCalculator calculator) {
        return new WeekWeightsLoader(calculator);
    }

    private static ThrowingSupplier create(WeightCalculator calculator) {
        return new WeekWeightsLoader(calculator);
    }

    @Override
    public Object call() {
        try {
            return calculator.fetchWeekWeights();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the checked or unchecked original is thrown as-is;
     * the RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
