/*
 * Shared onNext callback for the bindAccount subscription; it casts each item to String and logs
 * it through WxBindPresenter.logMessage.
 */
package com.bm.presentation.login;

import rx.functions.Action1;

final class WxLogAction implements Action1 {

  private static final WxLogAction INSTANCE = new WxLogAction();

  private WxLogAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object message) {
    WxBindPresenter.logMessage((String) message);
  }

}
