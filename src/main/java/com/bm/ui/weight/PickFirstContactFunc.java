/*
 * RxJava mapping step returning WeightBaseActivity.showWeights for the list, which is its first
 * element cast to Contact2; an empty list would throw.
 */
package com.bm.ui.weight;

import java.util.List;

import rx.functions.Func1;

final class PickFirstContactFunc implements Func1 {
  private static final PickFirstContactFunc INSTANCE =  new PickFirstContactFunc();

  private PickFirstContactFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p) {
    return WeightBaseActivity.showWeights((List) p);
  }
}
