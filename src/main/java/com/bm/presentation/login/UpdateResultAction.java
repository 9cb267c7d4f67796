/*
 * Holds a LoginPresenter and the phone number of the request, so the asynchronous user-info
 * response reaches handleUserInfoResult together with that phone. The emitted value must be a
 * UniResultSingleData or the cast throws ClassCastException.
 */
package com.bm.presentation.login;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Action1;

final class UpdateResultAction implements Action1 {
  private final LoginPresenter presenter;
  private final String phone;

  private UpdateResultAction(LoginPresenter presenter, String phone) {
    this.presenter = presenter;
    this.phone = phone;
  }

  public static Action1 create(LoginPresenter presenter, String phone) {
    return new UpdateResultAction(presenter, phone);
  }

  private static Action1 createAction(LoginPresenter presenter, String phone) {
    return new UpdateResultAction(presenter, phone);
  }

  @Override
  public void call(Object o) {
    presenter.handleUserInfoResult(phone, (UniResultSingleData) o);
  }
}
