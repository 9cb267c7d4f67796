package com.bm.presentation.booking;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

/**
 * Checks whether a UniResult is successful (code 601).
 *
 * you could use it by the following code:
 * <code>
 * UniResult result = ...
 * Observable.just(result)
 * .filter(AreaResultCheckFunc.getInstance())
 * ...
 * </code>
 * @see AreaListPresenter2#isSuccess(UniResult)
 * @see rx.Observable#filter(Func1)
 */
final class AreaResultCheckFunc implements Func1<UniResult, Boolean> {
    private static final AreaResultCheckFunc instance = new AreaResultCheckFunc();

    private AreaResultCheckFunc() {
    }

    public static Func1<UniResult, Boolean> getInstance() {
        return instance;
    }

    /**
     * Delegates so the success rule lives in one place; a null result yields false and is filtered
     * out.
     */
    @Override
    public Boolean call(UniResult uniResult) {
        return AreaListPresenter2.isSuccess(uniResult);
    }
}
