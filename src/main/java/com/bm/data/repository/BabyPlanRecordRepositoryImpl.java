/*
 * Builds a BabyPlanRecordRepository by hand and fills its converter with a mapper created from the
 * given Context instead of an injected one.
 */
package com.bm.data.repository;

import android.content.Context;

import com.bm.data.mapper.ContextBabyPlanRecordMapper;

public final class BabyPlanRecordRepositoryImpl extends BabyPlanRecordRepository {
  private Context context;

  private BabyPlanRecordRepositoryImpl(Context context) {
    this.context = context;
    initRepository();
  }

  public static BabyPlanRecordRepositoryImpl create(Context context) {
    return new BabyPlanRecordRepositoryImpl(context);
  }

  private void initRepository() {
    this.converter = ContextBabyPlanRecordMapper.create(context);
  }

  /**
   * Replaces the context and recreates the converter. Observables already returned by fetch calls
   * keep using the old mapper.
   */
  public void setContext(Context context) {
    this.context = context;
    initRepository();
  }
}
