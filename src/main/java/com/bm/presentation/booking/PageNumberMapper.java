/*
 * First map step of the page computation in search: holds the loadMore flag and passes it with the
 * emitted Integer to computePageNumber, so false always yields page 1.
 */
package com.bm.presentation.booking;

import rx.functions.Func1;

final class PageNumberMapper implements Func1 {
    private final boolean enabled;

    public static Func1 create(boolean enabled) {
        return createInternal(enabled);
    }

    private PageNumberMapper(boolean enabled) {
        this.enabled = enabled;
    }

    private static Func1 createInternal(boolean enabled) {
        return new PageNumberMapper(enabled);
    }

    @Override
    public Object call(Object o) {
        return SearchPresenter.computePageNumber(this.enabled, (Integer) o);
    }
}
