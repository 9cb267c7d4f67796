/*
 * Gives ContactDoctorConverter a Context. create is the only way to build one, and both the
 * private constructor and setContext store the context and then run the empty init.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class ContactDoctorConverterBean extends ContactDoctorConverter {
  private Context context;

  private ContactDoctorConverterBean(Context context) {
    this.context = context;
    init();
  }

  public static ContactDoctorConverterBean create(Context context) {
    return new ContactDoctorConverterBean(context);
  }

  private void init() {

  }

  public void setContext(Context context) {
    this.context = context;
    init();
  }
}
