/*
 * Action0 bound to one AlbumView that hides its loading indicator; loadAlbumPage attaches it with
 * doOnTerminate, so it runs on completion or on error.
 */
package com.bm.presentation.album;

import com.bm.presentation.view.album.AlbumView;

import rx.functions.Action0;

final class AlbumViewFinisher implements Action0 {
    private final AlbumView view;

    private AlbumViewFinisher(AlbumView view) {
        this.view = view;
    }

    public static Action0 create(AlbumView view) {
        return new AlbumViewFinisher(view);
    }

    @Override
    public void call() {
        view.hideLoading();
    }
}
