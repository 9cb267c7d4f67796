package com.bm.presentation.model.mapper;

import android.content.Context;

/**
 * Gives HospitalDepartConverter a Context. Instances come from create, and both the constructor
 * and setContext store the context and then run init, which does nothing.
 */
public final class HospitalDepartConverterBean extends HospitalDepartConverter {
  private Context context;

  private HospitalDepartConverterBean(Context context) {
    this.context = context;
    init();
  }

  public static HospitalDepartConverterBean create(Context context) {
    return new HospitalDepartConverterBean(context);
  }

  private void init() {

  }

  public void setContext(Context context) {
    this.context = context;
    init();
  }
}
