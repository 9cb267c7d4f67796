/*
 * Action0 attached with doOnSubscribe in WxBindPresenter.bindWechat; it calls the view's onSubmit
 * when the chain starts.
 */
package com.bm.presentation.login;

import com.bm.presentation.view.user.LoginView;

import rx.functions.Action0;

final class WxShowLoadingAction implements Action0 {

  private final LoginView view;

  private WxShowLoadingAction(LoginView view) {
    this.view = view;
  }

  public static Action0 create(LoginView view) {
    return new WxShowLoadingAction(view);
  }

  private static Action0 wrap(LoginView view) {
    return new WxShowLoadingAction(view);
  }

  @Override
  public void call() {
    view.onSubmit();
  }

}
