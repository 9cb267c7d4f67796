/*
 * Per-presenter Action1 that forwards a stream's Throwable to RegisterPresenter.onError.
 * requestCode installs it with doOnError, so the message reaches the view before CodeErrorAction
 * prints it.
 */
package com.bm.presentation.login;

import rx.functions.Action1;

final class RegisterErrorHandler implements Action1 {
  private final RegisterPresenter presenter;

  private RegisterErrorHandler(RegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(RegisterPresenter presenter) {
    return new RegisterErrorHandler(presenter);
  }

  private static Action1 createAction(RegisterPresenter presenter) {
    return new RegisterErrorHandler(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.onError((Throwable) o);
  }
}
