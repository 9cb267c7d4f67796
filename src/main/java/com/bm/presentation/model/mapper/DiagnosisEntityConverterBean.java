/*
 * DiagnosisEntityConverter with a stored Context. Instances come only from create, and setContext
 * swaps the context and then reruns init, which is empty.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class DiagnosisEntityConverterBean extends DiagnosisEntityConverter {
  private Context context;

  private DiagnosisEntityConverterBean(Context context) {
    this.context = context;
    init();
  }

  public static DiagnosisEntityConverterBean create(Context context) {
    return new DiagnosisEntityConverterBean(context);
  }

  private void init() {

  }

  public void setContext(Context context) {
    this.context = context;
    init();
  }
}
