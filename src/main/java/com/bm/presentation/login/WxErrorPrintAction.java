/*
 * Shared stateless error callback for the WxBindPresenter.bindWechat subscription; it prints the
 * Throwable's stack trace.
 */
package com.bm.presentation.login;

import rx.functions.Action1;

final class WxErrorPrintAction implements Action1 {

  private static final WxErrorPrintAction INSTANCE = new WxErrorPrintAction();

  private WxErrorPrintAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    ((Throwable) throwable).printStackTrace();
  }

}
