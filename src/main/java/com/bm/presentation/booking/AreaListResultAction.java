package com.bm.presentation.booking;

import java.util.List;

import rx.functions.Action1;

/**
 * The action will display all areas in the view.
 *
 * you could use this action with the following code
 * <code>
 * Observable.just(list)
 *  .subscribe(AreaListResultAction.of(presenter))
 * </code>
 *
 * @see rx.Observable#subscribe(Action1)
 *
 */
final class AreaListResultAction implements Action1 {
    private final AreaListPresenter2 presenter;

    private AreaListResultAction(AreaListPresenter2 presenter) {
        this.presenter = presenter;
    }

    public static Action1 of(AreaListPresenter2 presenter) {
        return create(presenter);
    }

    private static Action1 create(AreaListPresenter2 presenter) {
        return new AreaListResultAction(presenter);
    }

    /**
     * Called once per list that passes the filters; if a result is filtered out, this is not
     * called at all.
     */
    @Override
    public void call(Object list) {
        presenter.showAreas((List) list);
    }
}
