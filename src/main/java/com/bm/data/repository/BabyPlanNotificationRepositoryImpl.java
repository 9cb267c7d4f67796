/*
 * Builds a BabyPlanNotificationRepository by hand, outside annotation injection, and sets its
 * converter to a mapper created from a Context.
 */
package com.bm.data.repository;

import android.content.Context;

import com.bm.data.mapper.ContextBabyPlanNotificationMapper;

public final class BabyPlanNotificationRepositoryImpl extends BabyPlanNotificationRepository {
  private Context context;

  private BabyPlanNotificationRepositoryImpl(Context context) {
    this.context = context;
    initRepository();
  }

  public static BabyPlanNotificationRepositoryImpl create(Context context) {
    return new BabyPlanNotificationRepositoryImpl(context);
  }

  private void initRepository() {
    this.converter = ContextBabyPlanNotificationMapper.create(context);
  }

  /**
   * Rebuilds the converter from the new context. Observables from earlier fetch calls keep the
   * mapper they captured.
   */
  public void setContext(Context context) {
    this.context = context;
    initRepository();
  }
}
