/*
 * Shared stateless filter step for the detail URL chain; it passes only values for which
 * CogDetailFragment.hasContent returns true, meaning non-blank.
 */
package com.bm.ui.cog;

import rx.functions.Func1;

final class NonEmptyFilter implements Func1<String, Boolean> {

    private static final NonEmptyFilter INSTANCE = new NonEmptyFilter();

    private NonEmptyFilter() {}

    public static Func1<String, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(String value) {
        return CogDetailFragment.hasContent(value);
    }
}
