/*
 * Captures the presenter and the loadMore flag of one loadPage call, and calls showItems with that
 * flag for each emitted list. This keeps the results of an appending load apart from those of a
 * first-page load.
 */
package com.bm.presentation.videolist;

import java.util.List;

import rx.functions.Action1;

final class LoadedAction implements Action1 {

    private final VideoListPresenter presenter;

    private final boolean flag;

    private LoadedAction(VideoListPresenter presenter, boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void call(Object o) {
        presenter.showItems(flag, (List)o);
    }

    public static Action1 create(VideoListPresenter presenter, boolean flag) {
        return new LoadedAction(presenter, flag);
    }
}
