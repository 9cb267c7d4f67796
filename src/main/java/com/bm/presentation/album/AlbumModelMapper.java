/*
 * Map step in loadAlbumPage that converts the extracted AlbumDto list into IAlbumModel objects by
 * delegating to the injected Mapper's mapList; the Mapper is fixed when create() is called.
 */
package com.bm.presentation.album;

import com.bm.app.model.AlbumDto;
import com.bm.common.mapper.Mapper;
import com.bm.presentation.model.IAlbumModel;

import java.util.List;

import rx.functions.Func1;

final class AlbumModelMapper implements Func1<List<AlbumDto>, List<IAlbumModel>> {
    private final Mapper mapper;

    private AlbumModelMapper(Mapper mapper) {
        this.mapper = mapper;
    }

    public static Func1<List<AlbumDto>, List<IAlbumModel>> create(Mapper mapper) {
        return new AlbumModelMapper(mapper);
    }

    @Override
    public List<IAlbumModel> call(List<AlbumDto> dtos) {
        return mapper.mapList(dtos);
    }
}
