package com.bm.ui.main;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

/**
 * A predicate with no state that delegates to MainActivity.checkResult, so a single shared
 * instance is enough.
 */
final class UniResultTransformer implements Func1<UniResult, Boolean> {

    private static final UniResultTransformer INSTANCE = new UniResultTransformer();

    private UniResultTransformer() {

    }

    public static Func1<UniResult, Boolean> getInstance() {
        return INSTANCE;
    }

    @Override
    public Boolean call(UniResult uniResult) {
        return MainActivity.checkResult(uniResult);
    }
}
