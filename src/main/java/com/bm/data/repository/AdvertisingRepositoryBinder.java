/*
 * Creates an AdvertisingRepository without annotation injection, using AdvertisingMapperFactory
 * and the stored Context to build the converter. The context is stored before binding because
 * binding reads it.
 */
package com.bm.data.repository;

import android.content.Context;

import com.bm.data.mapper.AdvertisingMapperFactory;

public final class AdvertisingRepositoryBinder extends AdvertisingRepository {
  private Context context;

  private AdvertisingRepositoryBinder(Context context) {
    this.context = context;
    bindRepositories();
  }

  public static AdvertisingRepositoryBinder create(Context context) {
    return new AdvertisingRepositoryBinder(context);
  }

  @SuppressWarnings("unchecked")
  private void bindRepositories() {
    this.advertisingConverter = AdvertisingMapperFactory.create(context);
  }

  /**
   * Rebuilds the converter from the new context, and later calls to listAdvertising use it.
   */
  public void updateContext(Context context) {
    this.context = context;
    bindRepositories();
  }
}
