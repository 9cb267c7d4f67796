/*
 * Rx function bound to one VideoTypePresenter that turns the list of types, including the
 * prepended all option, into fragments through that presenter's toItems.
 */
package com.bm.presentation.videolist;

import java.util.List;

import rx.functions.Func1;

final class TypeItemMapper implements Func1 {

    private final VideoTypePresenter presenter;

    private TypeItemMapper(VideoTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object o) {
        return presenter.toItems((List)o);
    }

    public static Func1 create(VideoTypePresenter presenter) {
        return new TypeItemMapper(presenter);
    }
}
