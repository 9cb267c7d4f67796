/*
 * RxJava zip combiner that takes a WeightResult and an Integer and returns that result's
 * getGrownSuggest for the integer, building the growth suggestion text.
 */
package com.bm.ui.weight;

import com.bm.data.entity.WeightResult;

import rx.functions.Func2;

final class GrownSuggestFunc implements Func2 {
  private static final GrownSuggestFunc INSTANCE =  new GrownSuggestFunc();

  private GrownSuggestFunc() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p1, Object p2) {
    return ((WeightResult) p1).getGrownSuggest((Integer) p2);
  }
}
