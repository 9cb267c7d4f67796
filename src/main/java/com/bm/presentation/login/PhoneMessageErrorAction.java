/*
 * doOnError step in PhoneRegisterPresenter.requestCode; it forwards the failure to onLoginError,
 * which resets the view's buttons and shows the exception message.
 */
package com.bm.presentation.login;

import rx.functions.Action1;

final class PhoneMessageErrorAction implements Action1 {

  private final PhoneRegisterPresenter presenter;

  private PhoneMessageErrorAction(PhoneRegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(PhoneRegisterPresenter presenter) {
    return new PhoneMessageErrorAction(presenter);
  }

  private static Action1 wrap(PhoneRegisterPresenter presenter) {
    return new PhoneMessageErrorAction(presenter);
  }

  @Override
  public void call(Object throwable) {
    presenter.onLoginError((Throwable) throwable);
  }

}
