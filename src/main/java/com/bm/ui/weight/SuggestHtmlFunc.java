/*
 * RxJava mapping step converting the suggestion HTML string into styled text with Html.fromHtml,
 * ready for setting on a TextView.
 */
package com.bm.ui.weight;

import android.text.Html;

import rx.functions.Func1;

final class SuggestHtmlFunc implements Func1 {
  private static final SuggestHtmlFunc INSTANCE =  new SuggestHtmlFunc();

  private SuggestHtmlFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p) {
    return Html.fromHtml((String) p);
  }
}
