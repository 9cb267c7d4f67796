/*
 * Builds a BillRepository by hand, filling its converter with a mapper created from the given
 * Context.
 */
package com.bm.data.repository;

import android.content.Context;

import com.bm.data.mapper.ContextBillMapper;

public final class BillRepositoryImpl extends BillRepository {
  private Context context;

  private BillRepositoryImpl(Context context) {
    this.context = context;
    initRepository();
  }

  public static BillRepositoryImpl create(Context context) {
    return new BillRepositoryImpl(context);
  }

  private void initRepository() {
    this.converter = ContextBillMapper.create(context);
  }

  /**
   * Stores the new context and recreates the converter. Bill Observables already returned keep the
   * mapper they captured.
   */
  public void setContext(Context context) {
    this.context = context;
    initRepository();
  }
}
