/*
 * RxJava filter predicate that casts its input to UniResult and lets it pass only when
 * WeightBaseActivity.hasResult finds it non-null.
 */
package com.bm.ui.weight;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class HasResultFunc implements Func1 {
  private static final HasResultFunc INSTANCE =  new HasResultFunc();

  private HasResultFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p) {
    return WeightBaseActivity.hasResult((UniResult) p);
  }
}
