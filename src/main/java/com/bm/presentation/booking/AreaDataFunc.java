package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

/**
 * Get result data from UniResult.
 *
 * you could apply this method to the stream
 * produced by UniResult
 *
 * @see AreaListPresenter2#loadAreas()
 * @see UniResult#getData()
 * @see rx.Observable#map(Func1)
 */
final class AreaDataFunc implements Func1 {
    private static final AreaDataFunc instance = new AreaDataFunc();

    private AreaDataFunc() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    /**
     * Throws on a null argument; in loadAreas the preceding code check has already removed null
     * results.
     */
    @Override
    public Object call(Object uniResult) {
        return ((UniResult) uniResult).getData();
    }
}
