/*
 * A stateless single-instance mapper that casts each value to String and returns
 * CommonUtils.nullToEmpty of it. A non-String input throws ClassCastException.
 */
package com.bm.ui.baby;

import com.bm.common.CommonUtils;

import rx.functions.Func1;

final class DateStringFunc implements Func1 {
  private static final DateStringFunc instance = new DateStringFunc();

  private DateStringFunc() {
  }

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object obj) {
    return CommonUtils.nullToEmpty((String) obj);
  }
}
