/*
 * RxJava zip combiner that joins two strings into a two-element array via
 * WeightDetailNewActivity.toPair, keeping argument order as {first, second}.
 */
package com.bm.ui.weight;

import rx.functions.Func2;

final class PairStringsFunc implements Func2 {
  private static final PairStringsFunc INSTANCE =  new PairStringsFunc();

  private PairStringsFunc() {
  }

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p1, Object p2) {
    return WeightDetailNewActivity.toPair((String) p1, (String) p2);
  }
}
