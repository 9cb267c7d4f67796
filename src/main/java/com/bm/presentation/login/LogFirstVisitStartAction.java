/*
 * Stateless singleton Action0 that forwards to RegisterPresenter.logFirstVisitStart, writing the
 * start-of-binding log line whenever it is invoked.
 */
package com.bm.presentation.login;

import rx.functions.Action0;

final class LogFirstVisitStartAction implements Action0 {
  private static final LogFirstVisitStartAction INSTANCE = new LogFirstVisitStartAction();

  private LogFirstVisitStartAction() {
  }

  public static Action0 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    RegisterPresenter.logFirstVisitStart();
  }
}
