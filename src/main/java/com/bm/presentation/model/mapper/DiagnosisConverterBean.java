/*
 * Subclass of DiagnosisConverter built only through create. The constructor and setContext both
 * store the Context and then call init, whose body is empty.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class DiagnosisConverterBean extends DiagnosisConverter {
  private Context context;

  private DiagnosisConverterBean(Context context) {
    this.context = context;
    init();
  }

  public static DiagnosisConverterBean create(Context context) {
    return new DiagnosisConverterBean(context);
  }

  private void init() {

  }

  public void setContext(Context context) {
    this.context = context;
    init();
  }
}
