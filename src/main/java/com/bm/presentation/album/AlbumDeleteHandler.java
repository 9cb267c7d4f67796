/*
 * Success callback for the request sent by AlbumPresenter.deleteAlbumItem: it keeps the list
 * position captured when the request was made and passes it with the UniResult to onDeleteResult,
 * which removes that row on success.
 */
package com.bm.presentation.album;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class AlbumDeleteHandler implements Action1<UniResult> {
    private final AlbumPresenter presenter;
    private final int position;

    private AlbumDeleteHandler(AlbumPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    public static Action1<UniResult> create(AlbumPresenter presenter, int position) {
        return new AlbumDeleteHandler(presenter, position);
    }

    @Override
    public void call(UniResult uniResult) {
        presenter.onDeleteResult(position, uniResult);
    }
}
