/*
 * Stateless singleton Func2 for Observable.zip; it casts both values to Integer and reports
 * whether the first is at least the second.
 */
package com.bm.presentation.privilege;

import rx.functions.Func2;

final class AmountComparator implements Func2<Object, Object, Object> {
    private static final AmountComparator INSTANCE = new AmountComparator();

    private AmountComparator() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object object1, Object object2) {
        return PrivilegePresenter.isGreaterOrEqual((Integer) object1, (Integer) object2);
    }
}
