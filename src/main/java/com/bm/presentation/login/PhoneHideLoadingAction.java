/*
 * Action0 attached with doOnTerminate in PhoneRegisterPresenter.login, so the view's hideLoading
 * runs once the request either completes or fails.
 */
package com.bm.presentation.login;

import com.bm.presentation.view.user.PhoneRegisterView;

import rx.functions.Action0;

final class PhoneHideLoadingAction implements Action0 {

  private final PhoneRegisterView view;

  private PhoneHideLoadingAction(PhoneRegisterView view) {
    this.view = view;
  }

  public static Action0 create(PhoneRegisterView view) {
    return new PhoneHideLoadingAction(view);
  }

  private static Action0 wrap(PhoneRegisterView view) {
    return new PhoneHideLoadingAction(view);
  }

  @Override
  public void call() {
    view.hideLoading();
  }

}
