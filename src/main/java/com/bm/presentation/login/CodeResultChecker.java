/*
 * Stateless shared Func1 that casts each item to UniResultSingleData and returns what
 * EditUserInfoPresenter.isResultPresent gives for it.
 */
package com.bm.presentation.login;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class CodeResultChecker implements Func1 {

  private static final CodeResultChecker INSTANCE = new CodeResultChecker();

  private CodeResultChecker() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object data) {
    return EditUserInfoPresenter.isResultPresent((UniResultSingleData) data);
  }

}
