/*
 * A shared, stateless filter step that casts each value to List. It keeps the list exactly when
 * AreaListPresenter.isNotNull returns true for it.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Func1;

final class NullCheckFilter implements Func1 {
    private static final NullCheckFilter INSTANCE = new NullCheckFilter();

    private NullCheckFilter() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        final List result = (List) o;
        return AreaListPresenter.isNotNull(result);
    }

}
