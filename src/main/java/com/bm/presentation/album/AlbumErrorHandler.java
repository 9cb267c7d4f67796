/*
 * Error side effect for the album load chain: each Throwable goes to AlbumPresenter.showLoadError,
 * which ignores its details and shows a fixed failure message on the view.
 */
package com.bm.presentation.album;

import rx.functions.Action1;

final class AlbumErrorHandler implements Action1<Throwable> {
    private final AlbumPresenter presenter;

    private AlbumErrorHandler(AlbumPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(AlbumPresenter presenter) {
        return new AlbumErrorHandler(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.showLoadError(throwable);
    }
}
