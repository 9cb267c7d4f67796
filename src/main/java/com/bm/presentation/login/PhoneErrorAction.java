/*
 * Error callback for PhoneRegisterPresenter.login; it casts the item to Throwable and passes it to
 * onSendCodeError, which hides the progress view and prints the trace.
 */
package com.bm.presentation.login;

import rx.functions.Action1;

final class PhoneErrorAction implements Action1 {

  private final PhoneRegisterPresenter presenter;

  private PhoneErrorAction(PhoneRegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(PhoneRegisterPresenter presenter) {
    return new PhoneErrorAction(presenter);
  }

  private static Action1 wrap(PhoneRegisterPresenter presenter) {
    return new PhoneErrorAction(presenter);
  }

  @Override
  public void call(Object throwable) {
    presenter.onSendCodeError((Throwable) throwable);
  }

}
