/*
 * RxJava mapping step turning an HTML string into styled text via Html.fromHtml, ready for binding
 * to a TextView.
 */
package com.bm.ui.weight;

import android.text.Html;

import rx.functions.Func1;

final class HtmlFunc implements Func1 {
  private static final HtmlFunc INSTANCE =  new HtmlFunc();

  private HtmlFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p) {
    return Html.fromHtml((String) p);
  }
}
