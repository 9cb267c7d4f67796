/*
 * Stateless singleton onError callback that only prints the Throwable's stack trace; doRegister
 * uses it after RegisterSubscribeErrorAction has already acted on the view.
 */
package com.bm.presentation.login;

import rx.functions.Action1;

final class RegisterErrorPrintAction implements Action1 {
  private static final RegisterErrorPrintAction INSTANCE = new RegisterErrorPrintAction();

  private RegisterErrorPrintAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    ((Throwable) o).printStackTrace();
  }
}
