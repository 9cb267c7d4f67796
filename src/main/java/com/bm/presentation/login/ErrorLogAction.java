/*
 * Shared stateless Action1 used as a subscriber's error callback; it casts the item to Throwable
 * and prints its stack trace.
 */
package com.bm.presentation.login;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

  private static final ErrorLogAction INSTANCE = new ErrorLogAction();

  private ErrorLogAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }

}
