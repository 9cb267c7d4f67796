/*
 * Stateless predicate that tests a result through MainActivity.isResultPresent, usable as a stream
 * filter; getInstance returns one shared instance.
 */
package com.bm.ui.main;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class UniResultMapper implements Func1<UniResult, Boolean> {

    private static final UniResultMapper INSTANCE = new UniResultMapper();

    private UniResultMapper() {

    }

    public static Func1<UniResult, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(UniResult uniResult) {
        return MainActivity.isResultPresent(uniResult);
    }
}
