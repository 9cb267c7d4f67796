/*
 * Stateless singleton Action0 that forwards to RegisterPresenter.logFirstVisitEnd, writing the
 * end-of-binding log line whenever it fires.
 */
package com.bm.presentation.login;

import rx.functions.Action0;

final class LogFirstVisitEndAction implements Action0 {
  private static final LogFirstVisitEndAction INSTANCE = new LogFirstVisitEndAction();

  private LogFirstVisitEndAction() {
  }

  public static Action0 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    RegisterPresenter.logFirstVisitEnd();
  }
}
