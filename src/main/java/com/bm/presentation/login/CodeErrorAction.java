/*
 * Shared stateless onError callback that casts what it receives to Throwable and prints the stack
 * trace; RegisterPresenter.requestCode uses it as the last error handler.
 */
package com.bm.presentation.login;

import rx.functions.Action1;

final class CodeErrorAction implements Action1 {
  private static final CodeErrorAction INSTANCE = new CodeErrorAction();

  private CodeErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    ((Throwable) o).printStackTrace();
  }
}
