/*
 * Adapts WeightDbServiceImpl.queryUniqueWeeks for one name key to ThrowingSupplier. call runs the
 * query and rethrows whatever it throws, unchanged and unwrapped.
 */
package com.bm.presentation.datasource;

import com.bm.common.function.ThrowingSupplier;

final class UniqueWeeksTask implements ThrowingSupplier {
    private final String key;

    private UniqueWeeksTask(String key) {
        this.key = key;
    }

    public static ThrowingSupplier of(String key) {
        return new UniqueWeeksTask(key);
    }

    @Override
    public Object call() {
        try {
            return WeightDbServiceImpl.queryUniqueWeeks(key);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; its RuntimeException return type only lets this
            // throw statement compile.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
