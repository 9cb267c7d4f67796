/*
 * RxJava mapping step that parses a string into an Integer through CommonUtils.parseIntSafe; the
 * detail screen applies it to the week string before the nutrition suggestion.
 */
package com.bm.ui.weight;

import com.bm.common.CommonUtils;

import rx.functions.Func1;

final class SuggestLengthFunc implements Func1 {
  private static final SuggestLengthFunc INSTANCE =  new SuggestLengthFunc();

  private SuggestLengthFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p) {
    return CommonUtils.parseIntSafe((String) p);
  }
}
