package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Func1;

/**
 * Check the result of call is not null list.
 * like {@link AreaNonNullFunc}
 * you could use the boolean result of the call method
 * @see AreaNonNullFunc
 * @see DoctorDetailPresenter2#isNotNull(List)
 */
final class ListNonNullFunc implements Func1 {
    private static final ListNonNullFunc instance = new ListNonNullFunc();

    private ListNonNullFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    /**
     * Empty lists pass; showDoctors then sets the loading state to false, since 0 is below 10.
     */
    @Override
    public Object call(Object o) {
        return DoctorDetailPresenter2.isNotNull((List) o);
    }
}
