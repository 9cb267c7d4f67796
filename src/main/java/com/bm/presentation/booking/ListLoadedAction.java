/*
 * Action1 that casts each emitted item to List and passes it to AreaListPresenter.showAreas. The
 * presenter is fixed when the action is created.
 */
package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Action1;

final class ListLoadedAction implements Action1 {
    private final AreaListPresenter presenter;

    private ListLoadedAction(AreaListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(AreaListPresenter presenter) {
        return new ListLoadedAction(presenter);
    }

    @Override
    public void call(Object areas) {
        this.presenter.showAreas((List) areas);
    }
}
