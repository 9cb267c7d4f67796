/*
 * Singleton filter predicate for doRegister that passes any non-null UniResultSingleData, so null
 * responses fall through to firstOrDefault's default.
 */
package com.bm.presentation.login;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class RegisterResultFilter implements Func1 {
  private static final RegisterResultFilter INSTANCE = new RegisterResultFilter();

  private RegisterResultFilter() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object o) {
    return RegisterPresenter.isResultPresent((UniResultSingleData) o);
  }
}
