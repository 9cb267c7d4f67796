/*
 * Action0 attached with doOnSubscribe in PhoneRegisterPresenter.login that calls the view's
 * showLoading when the request starts.
 */
package com.bm.presentation.login;

import com.bm.presentation.view.user.PhoneRegisterView;

import rx.functions.Action0;

final class PhoneShowLoadingAction implements Action0 {

  private final PhoneRegisterView view;

  private PhoneShowLoadingAction(PhoneRegisterView view) {
    this.view = view;
  }

  public static Action0 create(PhoneRegisterView view) {
    return new PhoneShowLoadingAction(view);
  }

  private static Action0 wrap(PhoneRegisterView view) {
    return new PhoneShowLoadingAction(view);
  }

  @Override
  public void call() {
    view.showLoading();
  }

}
