/*
 * Singleton Func1 returning CommonUtils.parseIntSafe of its input cast to String; the detail
 * activity maps split wave values through it.
 */
package com.bm.ui.bluetooth;

import com.bm.common.CommonUtils;

import rx.functions.Func1;

final class ParseStringFunc2 implements Func1 {

  private static final ParseStringFunc2 INSTANCE = new ParseStringFunc2();

  private ParseStringFunc2() {
  }

  public static Func1 instance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p0) {
    return CommonUtils.parseIntSafe((String) p0);
  }

}
