/*
 * Shared stateless Func1 used as the Rx filter in PhoneRegisterPresenter.login: it yields TRUE
 * only for non-null UniResultSingleData, so null responses never reach the result handler.
 */
package com.bm.presentation.login;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class NonNullDataFilter implements Func1 {

  private static final NonNullDataFilter INSTANCE = new NonNullDataFilter();

  private NonNullDataFilter() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object data) {
    return PhoneRegisterPresenter.hasData((UniResultSingleData) data);
  }

}
