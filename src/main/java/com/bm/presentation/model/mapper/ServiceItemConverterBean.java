package com.bm.presentation.model.mapper;

import android.content.Context;

/**
 * ServiceItemConverter with a Context, built only through create. The constructor and setContext
 * both store the context and then call the empty init.
 */
public final class ServiceItemConverterBean extends ServiceItemConverter {
  private Context context;

  private ServiceItemConverterBean(Context context) {
    this.context = context;
    init();
  }

  public static ServiceItemConverterBean create(Context context) {
    return new ServiceItemConverterBean(context);
  }

  private void init() {

  }

  public void setContext(Context context) {
    this.context = context;
    init();
  }
}
