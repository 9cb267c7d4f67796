package com.bm.presentation.model.mapper;

import android.content.Context;

/**
 * HeartRateConverter with a Context, created only through create. The constructor and setContext
 * both store the context before calling init, which is empty.
 */
public final class HeartRateConverterBean extends HeartRateConverter {
  private Context context;

  private HeartRateConverterBean(Context context) {
    this.context = context;
    init();
  }

  public static HeartRateConverterBean create(Context context) {
    return new HeartRateConverterBean(context);
  }

  private void init() {

  }

  public void setContext(Context context) {
    this.context = context;
    init();
  }
}
