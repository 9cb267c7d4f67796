/*
 * Shared stateless error callback for the bindAccount subscription in WxBindPresenter; it prints
 * the Throwable's stack trace.
 */
package com.bm.presentation.login;

import rx.functions.Action1;

final class WxErrorTraceAction implements Action1 {

  private static final WxErrorTraceAction INSTANCE = new WxErrorTraceAction();

  private WxErrorTraceAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }

}
