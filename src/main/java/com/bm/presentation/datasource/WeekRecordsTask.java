/*
 * Adapts WeightDbServiceImpl.queryWeekRecords for one name key to ThrowingSupplier. call runs the
 * query and lets any Throwable it raises escape unwrapped.
 */
package com.bm.presentation.datasource;

import com.bm.common.function.ThrowingSupplier;

final class WeekRecordsTask implements ThrowingSupplier {
    private final String key;

    private WeekRecordsTask(String key) {
        this.key = key;
    }

    public static ThrowingSupplier of(String key) {
        return new WeekRecordsTask(key);
    }

    @Override
    public Object call() {
        try {
            return WeightDbServiceImpl.queryWeekRecords(key);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it checks nothing and the original exception
        // object is rethrown as is.
        throw (T) thrown;
    }
}
