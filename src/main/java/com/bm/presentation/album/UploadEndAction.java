/*
 * Action0 bound to one UploadPhotoView that calls its onSubmit; uploadAlbum attaches it with
 * doOnTerminate, so it runs after success or error.
 */
package com.bm.presentation.album;

import com.bm.presentation.view.album.UploadPhotoView;

import rx.functions.Action0;

final class UploadEndAction implements Action0 {
    private final UploadPhotoView view;

    private UploadEndAction(UploadPhotoView view) {
        this.view = view;
    }

    public static Action0 create(UploadPhotoView view) {
        return new UploadEndAction(view);
    }

    @Override
    public void call() {
        view.onSubmit();
    }
}
