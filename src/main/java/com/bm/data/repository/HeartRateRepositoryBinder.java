/*
 * Constructs a HeartRateRepository by hand and fills its two-way converter from
 * HeartRateMapperFactory, using the stored Context.
 */
package com.bm.data.repository;

import android.content.Context;

import com.bm.data.mapper.HeartRateMapperFactory;

public final class HeartRateRepositoryBinder extends HeartRateRepository {
  private Context context;

  private HeartRateRepositoryBinder(Context context) {
    this.context = context;
    bindRepository();
  }

  public static HeartRateRepositoryBinder create(Context context) {
    return new HeartRateRepositoryBinder(context);
  }

  @SuppressWarnings("unchecked")
  private void bindRepository() {
    this.heartRateConverter = HeartRateMapperFactory.create(context);
  }

  /**
   * Replaces the converter, so later save, page and latest calls use the one built from the new
   * context.
   */
  public void updateContext(Context context) {
    this.context = context;
    bindRepository();
  }
}
