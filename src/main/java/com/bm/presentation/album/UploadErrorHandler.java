/*
 * Rx error callback for the upload chain: each Throwable goes to
 * UploadAlbumPresenter.showUploadError, which shows a fixed failure message regardless of the
 * error's details.
 */
package com.bm.presentation.album;

import rx.functions.Action1;

final class UploadErrorHandler implements Action1<Throwable> {
    private final UploadAlbumPresenter presenter;

    private UploadErrorHandler(UploadAlbumPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(UploadAlbumPresenter presenter) {
        return new UploadErrorHandler(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.showUploadError(throwable);
    }
}
