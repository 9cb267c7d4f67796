/*
 * Stateless shared Rx function that casts its input to a List and returns
 * VideoTypePresenter.prependAllOption of it, for the type-loading chain.
 */
package com.bm.presentation.videolist;

import java.util.List;

import rx.functions.Func1;

final class AddAllOptionFunc implements Func1 {

    private static final AddAllOptionFunc INSTANCE = new AddAllOptionFunc();

    private AddAllOptionFunc() {
    }

    @Override
    public Object call(Object o) {
        return VideoTypePresenter.prependAllOption((List)o);
    }

    public static Func1 instance() {
        return INSTANCE;
    }
}
