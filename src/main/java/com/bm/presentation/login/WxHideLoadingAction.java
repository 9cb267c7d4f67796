/*
 * Action0 attached with doOnTerminate in WxBindPresenter.bindWechat; when the chain completes or
 * fails, it calls the view's goToRegister.
 */
package com.bm.presentation.login;

import com.bm.presentation.view.user.LoginView;

import rx.functions.Action0;

final class WxHideLoadingAction implements Action0 {

  private final LoginView view;

  private WxHideLoadingAction(LoginView view) {
    this.view = view;
  }

  public static Action0 create(LoginView view) {
    return new WxHideLoadingAction(view);
  }

  private static Action0 wrap(LoginView view) {
    return new WxHideLoadingAction(view);
  }

  @Override
  public void call() {
    view.goToRegister();
  }

}
