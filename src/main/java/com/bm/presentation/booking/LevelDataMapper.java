/*
 * A shared, stateless RxJava map step that unwraps a UniResult into its data. It runs after
 * LevelSuccessFilter, so the result it receives is non-null.
 */
package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class LevelDataMapper implements Func1 {
    private static final LevelDataMapper INSTANCE = new LevelDataMapper();

    private LevelDataMapper() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        final UniResult result = (UniResult) o;
        return result.getData();
    }

}
