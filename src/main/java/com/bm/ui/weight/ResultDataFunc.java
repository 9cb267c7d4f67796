/*
 * RxJava mapping step that extracts the data list from a UniResult via
 * WeightBaseActivity.getResultData; it expects a non-null result, which ResultPresentFunc ensures
 * upstream.
 */
package com.bm.ui.weight;

import com.bm.data.entity.UniResult;

import rx.functions.Func1;

final class ResultDataFunc implements Func1 {
  private static final ResultDataFunc INSTANCE =  new ResultDataFunc();

  private ResultDataFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p) {
    return WeightBaseActivity.getResultData((UniResult) p);
  }
}
