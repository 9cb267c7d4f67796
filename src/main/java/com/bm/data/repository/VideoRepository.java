/*
 * Lists video types and videos from the video data source. Two injected converters turn VideoType
 * entities into ProductInfo and Video entities into ServiceItemEntity.
 */
package com.bm.data.repository;

import com.bm.app.api.ConfigApi;
import com.bm.app.model.ProductInfo;
import com.bm.app.model.ServiceItemEntity;
import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.datasource.DataSourceFactory;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.Video;
import com.bm.data.entity.VideoType;
import com.bm.data.entity.ui.Page;
import com.bm.data.mapper.VideoMapper;
import com.bm.data.mapper.VideoTypeMapper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class VideoRepository implements ConfigApi {

  @Bean(VideoTypeMapper.class)
  protected Mapper<VideoType, ProductInfo> videoTypeConverter;

  @Bean(VideoMapper.class)
  protected Mapper<Video, ServiceItemEntity> videoConverter;

  @Override
  public Observable<UniResult<ProductInfo>> listVideoTypes() {
    return DataSourceFactory.videoDataSource().listVideoTypes()
        .map(this::convertVideoTypeResult);
  }

  /**
   * The converter field is read when each result is emitted, so a rebinding that happens between
   * the call and the emission takes effect.
   */
  private UniResult convertVideoTypeResult(UniResult result) {
    return new UniResultMapper<>(videoTypeConverter).map(result);
  }

  @Override
  public Observable<UniResult<ServiceItemEntity>> listVideos(Object videoType, Page page) {
    return DataSourceFactory.videoDataSource().listVideos(videoType, page)
        .map(this::convertVideoResult);
  }

  /**
   * Uses the same late read as convertVideoTypeResult, but with videoConverter.
   */
  private UniResult convertVideoResult(UniResult result) {
    return new UniResultMapper<>(videoConverter).map(result);
  }
}
