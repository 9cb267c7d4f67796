/*
 * Builds a WeightRepository by hand, setting weightConverter to a mapper created from the given
 * Context.
 */
package com.bm.data.repository;

import android.content.Context;

import com.bm.data.mapper.ContextWeightMapper;

public final class WeightRepositoryImpl extends WeightRepository {
  private Context context;

  private WeightRepositoryImpl(Context context) {
    this.context = context;
    initRepository();
  }

  public static WeightRepositoryImpl create(Context context) {
    return new WeightRepositoryImpl(context);
  }

  private void initRepository() {
    this.weightConverter = ContextWeightMapper.create(context);
  }

  /**
   * Stores the new context and rebuilds weightConverter. Fetch Observables already returned keep
   * the mapper they bound.
   */
  public void setContext(Context context) {
    this.context = context;
    initRepository();
  }
}
