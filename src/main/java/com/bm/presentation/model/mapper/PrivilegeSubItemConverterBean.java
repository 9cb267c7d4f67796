package com.bm.presentation.model.mapper;

import android.content.Context;

/**
 * Wraps PrivilegeSubItemConverter with a Context. The private constructor is reached through
 * create, and setContext swaps the context and then reruns init, which is empty.
 */
public final class PrivilegeSubItemConverterBean extends PrivilegeSubItemConverter {
  private Context context;

  private PrivilegeSubItemConverterBean(Context context) {
    this.context = context;
    init();
  }

  public static PrivilegeSubItemConverterBean create(Context context) {
    return new PrivilegeSubItemConverterBean(context);
  }

  private void init() {

  }

  public void setContext(Context context) {
    this.context = context;
    init();
  }
}
