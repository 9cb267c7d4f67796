/*
 * RxJava mapping step that parses a string to an Integer with CommonUtils.parseIntSafe; the detail
 * screen uses it to convert the week string for the growth suggestion.
 */
package com.bm.ui.weight;

import com.bm.common.CommonUtils;

import rx.functions.Func1;

final class StringLengthFunc implements Func1 {
  private static final StringLengthFunc INSTANCE =  new StringLengthFunc();

  private StringLengthFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p) {
    return CommonUtils.parseIntSafe((String) p);
  }
}
