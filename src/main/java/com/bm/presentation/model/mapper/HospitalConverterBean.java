/*
 * Subclass of HospitalConverter holding a Context. create is its only constructor path, and
 * setContext replaces the context and reruns the empty init.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class HospitalConverterBean extends HospitalConverter {
  private Context context;

  private HospitalConverterBean(Context context) {
    this.context = context;
    init();
  }

  public static HospitalConverterBean create(Context context) {
    return new HospitalConverterBean(context);
  }

  private void init() {

  }

  public void setContext(Context context) {
    this.context = context;
    init();
  }
}
