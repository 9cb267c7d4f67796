/*
 * Shared Action0 attached with doOnTerminate in bindAccount; it logs the end marker through
 * WxBindPresenter.logEndBind.
 */
package com.bm.presentation.login;

import rx.functions.Action0;

final class WxLogEndAction implements Action0 {

  private static final WxLogEndAction INSTANCE = new WxLogEndAction();

  private WxLogEndAction() {
  }

  public static Action0 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call() {
    WxBindPresenter.logEndBind();
  }

}
