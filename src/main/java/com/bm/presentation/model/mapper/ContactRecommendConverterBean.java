/*
 * Wraps ContactRecommendConverter with a Context. The private constructor is reached only through
 * create, and setContext replaces the stored context and runs init again, which does nothing.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class ContactRecommendConverterBean extends ContactRecommendConverter {
  private Context context;

  private ContactRecommendConverterBean(Context context) {
    this.context = context;
    init();
  }

  public static ContactRecommendConverterBean create(Context context) {
    return new ContactRecommendConverterBean(context);
  }

  private void init() {

  }

  public void setContext(Context context) {
    this.context = context;
    init();
  }
}
