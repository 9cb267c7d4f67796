/*
 * Success callback for PhoneRegisterPresenter.login that keeps the presenter together with the
 * phone number read when the request was built.
 */
package com.bm.presentation.login;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Action1;

final class PhoneCodeResultAction implements Action1 {

  private final PhoneRegisterPresenter presenter;
  private final String phone;

  private PhoneCodeResultAction(PhoneRegisterPresenter presenter, String phone) {
    this.presenter = presenter;
    this.phone = phone;
  }

  public static Action1 create(PhoneRegisterPresenter presenter, String phone) {
    return new PhoneCodeResultAction(presenter, phone);
  }

  private static Action1 wrap(PhoneRegisterPresenter presenter, String phone) {
    return new PhoneCodeResultAction(presenter, phone);
  }

  /**
   * Passing the captured phone means the number saved on code 601 is the one submitted, not the
   * field's current text.
   */
  @Override
  public void call(Object data) {
    presenter.onCodeResponse(phone, (UniResultSingleData) data);
  }

}
