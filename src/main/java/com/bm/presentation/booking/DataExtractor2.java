/*
 * Map step in loadDetail that unwraps a UniResult to its data; ResultCodeFilter runs first and
 * removes null results, so the getData call never sees null there.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class DataExtractor2 implements Func1 {
    private static final DataExtractor2 INSTANCE = new DataExtractor2();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private DataExtractor2() {
    }

    @Override
    public Object call(Object o) {
        return ((UniResult) o).getData();
    }
}
