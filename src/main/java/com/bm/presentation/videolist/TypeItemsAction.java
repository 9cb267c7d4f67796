/*
 * Rx subscriber callback bound to one VideoTypePresenter that passes each fragment list produced
 * by TypeItemMapper to showTypes, the last step of loadTypes.
 */
package com.bm.presentation.videolist;

import java.util.List;

import rx.functions.Action1;

final class TypeItemsAction implements Action1 {

    private final VideoTypePresenter presenter;

    private TypeItemsAction(VideoTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        presenter.showTypes((List)o);
    }

    public static Action1 create(VideoTypePresenter presenter) {
        return new TypeItemsAction(presenter);
    }
}
