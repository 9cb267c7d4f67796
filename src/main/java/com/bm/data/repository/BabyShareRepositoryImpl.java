/*
 * Builds a BabyShareRepository by hand, with its converter created from the given Context instead
 * of being injected.
 */
package com.bm.data.repository;

import android.content.Context;

import com.bm.data.mapper.ContextBabyShareMapper;

public final class BabyShareRepositoryImpl extends BabyShareRepository {
  private Context context;

  private BabyShareRepositoryImpl(Context context) {
    this.context = context;
    initRepository();
  }

  public static BabyShareRepositoryImpl create(Context context) {
    return new BabyShareRepositoryImpl(context);
  }

  private void initRepository() {
    this.converter = ContextBabyShareMapper.create(context);
  }

  /**
   * Stores the new context and rebuilds the converter. Observables returned before this call keep
   * the earlier mapper.
   */
  public void setContext(Context context) {
    this.context = context;
    initRepository();
  }
}
