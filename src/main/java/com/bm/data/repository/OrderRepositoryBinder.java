/*
 * Builds an OrderRepository without annotation injection, creating both the diagnosis converter
 * and the order converter from the stored Context. updateContext repeats the same binding, so the
 * two converters are always replaced together.
 */
package com.bm.data.repository;

import android.content.Context;

import com.bm.data.mapper.DiagnosisMapperFactory;
import com.bm.data.mapper.OrderMapperFactory;

public final class OrderRepositoryBinder extends OrderRepository {
  private Context context;

  private OrderRepositoryBinder(Context context) {
    this.context = context;
    bindRepositories();
  }

  public static OrderRepositoryBinder create(Context context) {
    return new OrderRepositoryBinder(context);
  }

  @SuppressWarnings("unchecked")
  private void bindRepositories() {
    this.diagnosisConverter = DiagnosisMapperFactory.create(context);
    this.orderConverter = OrderMapperFactory.create(context);
  }

  public void updateContext(Context context) {
    this.context = context;
    bindRepositories();
  }
}
