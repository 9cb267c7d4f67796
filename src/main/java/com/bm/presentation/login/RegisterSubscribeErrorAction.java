/*
 * Per-presenter Action1 routing a registration stream's Throwable to
 * RegisterPresenter.onRegisterError. doRegister installs it with doOnError, so the view reacts
 * before RegisterErrorPrintAction prints the same error.
 */
package com.bm.presentation.login;

import rx.functions.Action1;

final class RegisterSubscribeErrorAction implements Action1 {
  private final RegisterPresenter presenter;

  private RegisterSubscribeErrorAction(RegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(RegisterPresenter presenter) {
    return new RegisterSubscribeErrorAction(presenter);
  }

  private static Action1 createAction(RegisterPresenter presenter) {
    return new RegisterSubscribeErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onRegisterError((Throwable) o);
  }
}
