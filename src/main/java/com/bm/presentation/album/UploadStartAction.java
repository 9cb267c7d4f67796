/*
 * Action0 bound to one UploadPhotoView that calls showProgress; uploadAlbum attaches it with
 * doOnSubscribe, so it runs as the upload request starts.
 */
package com.bm.presentation.album;

import com.bm.presentation.view.album.UploadPhotoView;

import rx.functions.Action0;

final class UploadStartAction implements Action0 {
    private final UploadPhotoView view;

    private UploadStartAction(UploadPhotoView view) {
        this.view = view;
    }

    public static Action0 create(UploadPhotoView view) {
        return new UploadStartAction(view);
    }

    @Override
    public void call() {
        view.showProgress();
    }
}
