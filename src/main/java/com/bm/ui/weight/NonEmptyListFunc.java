/*
 * RxJava filter predicate that casts its input to List and passes it only when
 * WeightBaseActivity.isNonEmptyList finds it non-null with one or more elements.
 */
package com.bm.ui.weight;

import java.util.List;

import rx.functions.Func1;

final class NonEmptyListFunc implements Func1 {
  private static final NonEmptyListFunc INSTANCE =  new NonEmptyListFunc();

  private NonEmptyListFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p) {
    return WeightBaseActivity.isNonEmptyList((List) p);
  }
}
