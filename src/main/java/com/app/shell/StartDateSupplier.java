/*
 * Wraps a date string as a ThrowingSupplier whose call parses it through
 * BmApplication.parseStartDate, letting computePregnancyWeeks pass it to callOrDefault.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class StartDateSupplier implements ThrowingSupplier {

    private final String key;

    private StartDateSupplier(String key) {
        this.key = key;
    }

    public static ThrowingSupplier of(String key) {
        return new StartDateSupplier(key);
    }

    @Override public Object call() throws Throwable {
        return BmApplication.parseStartDate(key);
    }
}
