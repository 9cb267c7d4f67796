/*
 * Singleton Func1 that returns LoginPresenter.isPresent's result for the received value cast to
 * UniResultSingleData.
 */
package com.bm.presentation.login;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class ResultValidFunc implements Func1 {
  private static final ResultValidFunc INSTANCE = new ResultValidFunc();

  private ResultValidFunc() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object o) {
    return LoginPresenter.isPresent((UniResultSingleData) o);
  }
}
