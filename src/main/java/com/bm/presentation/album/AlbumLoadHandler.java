/*
 * Final success callback of loadAlbumPage: it receives the converted IAlbumModel list and calls
 * showAlbumList with the loadMore flag captured when the load started. That is the same flag that
 * chose the page number, so the view's update matches the requested page.
 */
package com.bm.presentation.album;

import com.bm.presentation.model.IAlbumModel;

import java.util.List;

import rx.functions.Action1;

final class AlbumLoadHandler implements Action1<List<IAlbumModel>> {
    private final AlbumPresenter presenter;
    private final boolean loadMore;

    private AlbumLoadHandler(AlbumPresenter presenter, boolean loadMore) {
        this.presenter = presenter;
        this.loadMore = loadMore;
    }

    public static Action1<List<IAlbumModel>> create(AlbumPresenter presenter, boolean loadMore) {
        return new AlbumLoadHandler(presenter, loadMore);
    }

    @Override
    public void call(List<IAlbumModel> models) {
        presenter.showAlbumList(loadMore, models);
    }
}
