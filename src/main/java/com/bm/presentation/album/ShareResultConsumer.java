/*
 * Rx success callback that forwards each item, cast to UniResult, to the presenter's
 * onUploadResult. Any other item type throws ClassCastException.
 */
package com.bm.presentation.album;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class ShareResultConsumer implements Action1 {
    private final UploadAlbumPresenter presenter;

    private ShareResultConsumer(UploadAlbumPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(UploadAlbumPresenter presenter) {
        return new ShareResultConsumer(presenter);
    }

    @Override
    public void call(Object x0) {
        presenter.onUploadResult((UniResult)x0);
    }
}
