/*
 * Stateless map step in loadAlbumPage that pulls the data list out of a UniResult via
 * AlbumPresenter.extractData; it runs after AlbumResultFilter, so the result is non-null here.
 */
package com.bm.presentation.album;

import com.bm.app.model.AlbumDto;
import com.bm.data.entity.UniResult;

import java.util.List;

import rx.functions.Func1;

final class AlbumListExtractor implements Func1<UniResult, List<AlbumDto>> {
    private static final AlbumListExtractor INSTANCE = new AlbumListExtractor();

    private AlbumListExtractor() {
    }

    public static Func1<UniResult, List<AlbumDto>> get() {
        return INSTANCE;
    }

    @Override
    public List<AlbumDto> call(UniResult uniResult) {
        return AlbumPresenter.extractData(uniResult);
    }
}
