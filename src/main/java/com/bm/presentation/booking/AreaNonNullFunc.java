package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Func1;

/**
 * Check that the list of areas is not null,
 * The call method will return a boolean result.
 * you could use this function with the following code:
 * <code>
 * List infoList = ...
 * Observable.just(infoList)
 *  .filter(AreaNonNullFunc.getInstance())
 *  ...
 * </code>
 * @see AreaListPresenter2#isNotNull(List)
 */
final class AreaNonNullFunc implements Func1 {
    private static final AreaNonNullFunc instance = new AreaNonNullFunc();

    private AreaNonNullFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    /**
     * Only null is rejected; an empty list passes and reaches the view as an empty list.
     */
    @Override
    public Object call(Object o) {
        return AreaListPresenter2.isNotNull((List) o);
    }
}
