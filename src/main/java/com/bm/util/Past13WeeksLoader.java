/*
 * Adapts WeightCalculator.fetchPast13Weeks to the ThrowingSupplier interface so it can be handed
 * to CommonUtils.callOrDefault and run only when called. Any Throwable from the fetch leaves call
 * unchanged and unwrapped.
 */
package com.bm.util;

import com.bm.common.function.ThrowingSupplier;

final class Past13WeeksLoader implements ThrowingSupplier {

    private final WeightCalculator calculator;

    private Past13WeeksLoader(WeightCalculator calculator) {
        this.calculator = calculator;
    }

    public static ThrowingSupplier of(WeightCalculator calculator) {
        return new Past13WeeksLoader(calculator);
    }

    private static ThrowingSupplier create(WeightCalculator calculator) {
        return new Past13WeeksLoader(calculator);
    }

    @Override
    public Object call() {
        try {
            return calculator.fetchPast13Weeks();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as-is without a
     * throws clause on call; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
