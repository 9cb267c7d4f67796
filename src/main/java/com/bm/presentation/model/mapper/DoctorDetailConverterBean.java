/*
 * Adds a Context to DoctorDetailConverter. The constructor is private, so create is the entry
 * point, and setContext replaces the context and then calls the empty init.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class DoctorDetailConverterBean extends DoctorDetailConverter {
  private Context context;

  private DoctorDetailConverterBean(Context context) {
    this.context = context;
    init();
  }

  public static DoctorDetailConverterBean create(Context context) {
    return new DoctorDetailConverterBean(context);
  }

  private void init() {

  }

  public void setContext(Context context) {
    this.context = context;
    init();
  }
}
