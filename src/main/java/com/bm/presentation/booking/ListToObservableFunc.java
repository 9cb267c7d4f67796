/*
 * Shared stateless Func1 that ends the loadTimeparts chain: call casts the converted timeparts to
 * List and emits whatever Util2.groupTimepartsByWeek returns, which ShowListAction then treats as
 * a List.
 */
package com.bm.presentation.booking;

import com.bm.util.Util2;

import java.util.List;

import rx.functions.Func1;

final class ListToObservableFunc implements Func1 {
    private static final ListToObservableFunc instance;

    static {
        instance = new ListToObservableFunc();
    }

    private ListToObservableFunc() {
    }

    public static Func1 getInstance() {
        return ListToObservableFunc.instance;
    }


    @Override
    public Object call(final Object p1) {
        return Util2.groupTimepartsByWeek((List) p1);
    }
}
