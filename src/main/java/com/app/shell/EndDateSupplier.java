/*
 * Wraps a date string as a ThrowingSupplier whose call parses it through
 * BmApplication.parseEndDate, letting computePregnancyWeeks pass it to callOrDefault.
 */
package com.app.shell;

import com.bm.common.function.ThrowingSupplier;

final class EndDateSupplier implements ThrowingSupplier {

    private final String key;

    private EndDateSupplier(String key) {
        this.key = key;
    }

    public static ThrowingSupplier of(String key) {
        return new EndDateSupplier(key);
    }

    @Override public Object call() throws Throwable {
        return BmApplication.parseEndDate(key);
    }
}
