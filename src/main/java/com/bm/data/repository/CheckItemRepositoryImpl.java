/*
 * Builds a CheckItemRepository by hand, with its converter created from the given Context.
 */
package com.bm.data.repository;

import android.content.Context;

import com.bm.data.mapper.ContextCheckItemMapper;

public final class CheckItemRepositoryImpl extends CheckItemRepository {
  private Context context;

  private CheckItemRepositoryImpl(Context context) {
    this.context = context;
    initRepository();
  }

  public static CheckItemRepositoryImpl create(Context context) {
    return new CheckItemRepositoryImpl(context);
  }

  private void initRepository() {
    this.converter = ContextCheckItemMapper.create(context);
  }

  /**
   * Swaps the context and rebuilds the converter. Observables created earlier keep the old mapper.
   */
  public void setContext(Context context) {
    this.context = context;
    initRepository();
  }
}
