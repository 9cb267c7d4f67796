/*
 * Creates a VideoRepository without annotation injection, building the video-type converter and
 * the video converter from the stored Context.
 */
package com.bm.data.repository;

import android.content.Context;

import com.bm.data.mapper.VideoMapperFactory;
import com.bm.data.mapper.VideoTypeMapperFactory;

public final class VideoRepositoryBinder extends VideoRepository {
  private Context context;

  private VideoRepositoryBinder(Context context) {
    this.context = context;
    bindRepositories();
  }

  public static VideoRepositoryBinder create(Context context) {
    return new VideoRepositoryBinder(context);
  }

  @SuppressWarnings("unchecked")
  private void bindRepositories() {
    this.videoTypeConverter = VideoTypeMapperFactory.create(context);
    this.videoConverter = VideoMapperFactory.create(context);
  }

  /**
   * Both converters are rebuilt here. Results still in flight pick up the new converters when they
   * are mapped, because the parent reads the fields at emission.
   */
  public void updateContext(Context context) {
    this.context = context;
    bindRepositories();
  }
}
