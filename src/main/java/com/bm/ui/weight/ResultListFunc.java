/*
 * RxJava mapping step returning the data list of a UniResult through
 * WeightBaseActivity.getResultList; it expects a non-null result, which HasResultFunc ensures
 * upstream.
 */
package com.bm.ui.weight;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ResultListFunc implements Func1 {
  private static final ResultListFunc INSTANCE =  new ResultListFunc();

  private ResultListFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p) {
    return WeightBaseActivity.getResultList((UniResult) p);
  }
}
