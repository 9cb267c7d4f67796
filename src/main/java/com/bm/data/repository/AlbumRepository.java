/*
 * Provides the album operations of the page API. Listing runs each album entity through the
 * injected converter to produce an AlbumDto, while delete and upload pass straight to the album
 * data source without conversion.
 */
package com.bm.data.repository;

import com.bm.app.api.PageApi;
import com.bm.app.model.AlbumDto;
import com.bm.callback.ProgressListener;
import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.Album;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.data.mapper.AlbumMapper;

import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class AlbumRepository implements PageApi {

  @Bean(AlbumMapper.class)
  protected Mapper<Album, AlbumDto> albumConverter;

  @Override
  public Observable<UniResult<AlbumDto>> listAlbums(String userId, Page page) {
    return DataSourceFactory.albumDataSource()
        .listAlbum(userId, page)
        .map(this::convertResult);
  }

  /**
   * Reads albumConverter each time a result is emitted, not when listAlbums is called. If a binder
   * rebinds the converter between the call and the emission, the new converter is the one used.
   */
  UniResult convertResult(UniResult result) {
    return new UniResultMapper<>(albumConverter).map(result);
  }

  @Override
  public Observable<UniResult<Object>> deleteAlbum(String id, Map<String, Object> params) {
    return DataSourceFactory.albumDataSource().deleteAlbum(id, params);
  }

  @Override
  public Observable<UniResult<Object>> uploadAlbum(
      String userId,
      String userType,
      String ext,
      String name,
      String[] coverPaths,
      final ProgressListener... progressListeners
  ) {
    // The listeners are passed on as the same varargs array. A caller that supplies no listeners
    // passes an empty array.
    return DataSourceFactory.albumDataSource()
        .upload(userId, userType, ext, name, coverPaths, progressListeners);
  }
}
