/*
 * Adapts RegisterPresenter.validateCodeResult to an RxJava Func1 so requestCode can map each
 * send-code response through it.
 */
package com.bm.presentation.login;

import com.bm.data.entity.CodeResult;

import rx.functions.Func1;

final class CodeResultMapper implements Func1 {
  private final RegisterPresenter presenter;

  private CodeResultMapper(RegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Func1 create(RegisterPresenter presenter) {
    return new CodeResultMapper(presenter);
  }

  private static Func1 createAction(RegisterPresenter presenter) {
    return new CodeResultMapper(presenter);
  }

  @Override
  public Object call(Object o) {
    // The cast assumes the upstream emits CodeResult, and a throw from validateCodeResult is
    // turned by map into the stream's onError.
    return presenter.validateCodeResult((CodeResult) o);
  }
}
