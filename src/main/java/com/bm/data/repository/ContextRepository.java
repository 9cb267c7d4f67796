/*
 * Makes a CogNewsRepository whose converter comes from ContextCogNewsMapper, built in the
 * constructor so the inherited methods never find it unset.
 */
package com.bm.data.repository;

import android.content.Context;

import com.bm.data.mapper.ContextCogNewsMapper;

/**
 * Built only via create(), which makes the converter a Context-backed mapper.
 */
public final class ContextRepository extends CogNewsRepository {
  private Context context;

  private ContextRepository(Context context) {
    this.context = context;
    initRepository();
  }

  public static ContextRepository create(Context context) {
    return new ContextRepository(context);
  }

  private void initRepository() {
    this.converter = ContextCogNewsMapper.create(context);
  }

  /**
   * Rebuilds the converter from the new context.
   */
  public void setContext(Context context) {
    // The field is assigned before initRepository runs, because initRepository reads it to build
    // the new converter.
    this.context = context;
    initRepository();
  }
}
