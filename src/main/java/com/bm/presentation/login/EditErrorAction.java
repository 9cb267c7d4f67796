/*
 * Stateless singleton onError callback that casts its argument to Throwable and prints the stack
 * trace.
 */
package com.bm.presentation.login;

import rx.functions.Action1;

final class EditErrorAction implements Action1 {
  private static final EditErrorAction INSTANCE = new EditErrorAction();

  private EditErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    ((Throwable) o).printStackTrace();
  }
}
