/*
 * RxJava mapping step that prefixes a weight result string using
 * WeightDetailNewActivity.formatWeightText, giving the HTML source for the weight-growth TextView.
 */
package com.bm.ui.weight;

import rx.functions.Func1;

final class WeightTextFunc implements Func1 {
  private static final WeightTextFunc INSTANCE =  new WeightTextFunc();

  private WeightTextFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p) {
    return WeightDetailNewActivity.formatWeightText((String) p);
  }
}
