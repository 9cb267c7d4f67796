/*
 * Shared stateless filter in loadTimeparts that drops a null data list, so convertTimeparts never
 * returns null and applyPriceText always receives a list.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Func1;

// methodType: FILTER, fullMethod: Func1<List, Boolean> DoctorDetailPresenter.isListPresent()
final class IsListPresentFunc implements Func1 {
    private static final IsListPresentFunc instance;

    static {
        instance = new IsListPresentFunc();
    }

    private IsListPresentFunc() {
    }

    public static Func1 getInstance() {
        return IsListPresentFunc.instance;
    }


    @Override
    public Object call(final Object p1) {
        return DoctorDetailPresenter.isListPresent((List) p1);
    }
}
