/*
 * Formats one stored string, taken as seconds, into hour and minute through
 * OrderActivity.formatTimestamp when called. formatTimepartLabel runs it through callOrDefault
 * with "" as the fallback.
 */
package com.bm.ui.pay;

import com.bm.common.function.ThrowingSupplier;

final class TimestampFormatSupplier implements ThrowingSupplier {
    private final String value;
    private TimestampFormatSupplier(String value) {
        this.value = value;
    }
    public static ThrowingSupplier create(String value) {
        return new TimestampFormatSupplier(value);
    }
    @Override
    public Object call() {
        try {
            return OrderActivity.formatTimestamp(value);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows a parse failure or other Throwable unwrapped. The erased cast lets a checked
     * Throwable pass, and the return type only allows a throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
