/*
 * Stateless singleton onError callback printing the Throwable's stack trace; bindUserAccount uses
 * it, so a failed binding is only logged.
 */
package com.bm.presentation.login;

import rx.functions.Action1;

final class SendCodeErrorAction implements Action1 {
  private static final SendCodeErrorAction INSTANCE = new SendCodeErrorAction();

  private SendCodeErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    ((Throwable) o).printStackTrace();
  }
}
