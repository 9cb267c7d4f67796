/*
 * Builds an AlbumRepository by hand and sets its albumConverter to a mapper created from the given
 * Context, not an injected one.
 */
package com.bm.data.repository;

import android.content.Context;

import com.bm.data.mapper.ContextAlbumMapper;

public final class BaseRepositoryImpl extends AlbumRepository {
  private Context context;

  private BaseRepositoryImpl(Context context) {
    this.context = context;
    initRepository();
  }

  public static BaseRepositoryImpl create(Context context) {
    return new BaseRepositoryImpl(context);
  }

  private void initRepository() {
    // This sets albumConverter, not a field named converter.
    this.albumConverter = ContextAlbumMapper.create(context);
  }

  public void setContext(Context context) {
    this.context = context;
    initRepository();
  }
}
