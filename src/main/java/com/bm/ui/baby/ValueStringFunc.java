/*
 * A stateless single-instance mapper that casts each value to String and returns
 * CommonUtils.nullToEmpty of it. A value that is not a String throws ClassCastException.
 */
package com.bm.ui.baby;

import com.bm.common.CommonUtils;

import rx.functions.Func1;

final class ValueStringFunc implements Func1 {
  private static final ValueStringFunc instance = new ValueStringFunc();

  private ValueStringFunc() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return CommonUtils.nullToEmpty((String) obj);
  }
}
