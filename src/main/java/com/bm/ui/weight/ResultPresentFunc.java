/*
 * RxJava filter predicate that casts its input to UniResult and passes it only when
 * WeightBaseActivity.isResultPresent reports it non-null.
 */
package com.bm.ui.weight;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ResultPresentFunc implements Func1 {
  private static final ResultPresentFunc INSTANCE =  new ResultPresentFunc();

  private ResultPresentFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p) {
    return WeightBaseActivity.isResultPresent((UniResult) p);
  }
}
