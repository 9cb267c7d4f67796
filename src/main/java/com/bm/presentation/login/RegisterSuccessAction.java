/*
 * Captures the presenter together with the phone and password read at submission time. The
 * asynchronous registration response is then handled with exactly the credentials that were sent,
 * even if the view's fields change meanwhile.
 */
package com.bm.presentation.login;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Action1;

final class RegisterSuccessAction implements Action1 {
  private final RegisterPresenter presenter;
  private final String phone;
  private final String password;

  private RegisterSuccessAction(RegisterPresenter presenter, String phone, String password) {
    this.presenter = presenter;
    this.phone = phone;
    this.password = password;
  }

  public static Action1 create(RegisterPresenter presenter, String phone, String password) {
    return new RegisterSuccessAction(presenter, phone, password);
  }

  private static Action1 createAction(RegisterPresenter presenter, String phone, String password) {
    return new RegisterSuccessAction(presenter, phone, password);
  }

  @Override
  public void call(Object o) {
    // The cast assumes a UniResultSingleData upstream, which firstOrDefault in doRegister supplies
    // on completion.
    presenter.onRegisterResponse(phone, password, (UniResultSingleData) o);
  }
}
