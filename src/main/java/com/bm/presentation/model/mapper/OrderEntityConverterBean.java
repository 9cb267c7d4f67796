package com.bm.presentation.model.mapper;

import android.content.Context;

/**
 * OrderEntityConverter with a stored Context. It can only be built through create, and setContext
 * replaces the context and then calls the empty init.
 */
public final class OrderEntityConverterBean extends OrderEntityConverter {
  private Context context;

  private OrderEntityConverterBean(Context context) {
    this.context = context;
    init();
  }

  public static OrderEntityConverterBean create(Context context) {
    return new OrderEntityConverterBean(context);
  }

  private void init() {

  }

  public void setContext(Context context) {
    this.context = context;
    init();
  }
}
