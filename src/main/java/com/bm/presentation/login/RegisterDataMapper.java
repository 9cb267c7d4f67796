/*
 * Func1 wrapper around RegisterPresenter.validateResult, used by requestCode on the phone-check
 * response. A null or non-601 response throws there, and map turns that into an error that stops
 * the concatenated send-code stream.
 */
package com.bm.presentation.login;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class RegisterDataMapper implements Func1 {
  private final RegisterPresenter presenter;

  private RegisterDataMapper(RegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Func1 create(RegisterPresenter presenter) {
    return new RegisterDataMapper(presenter);
  }

  private static Func1 createAction(RegisterPresenter presenter) {
    return new RegisterDataMapper(presenter);
  }

  @Override
  public Object call(Object o) {
    return presenter.validateResult((UniResultSingleData) o);
  }
}
