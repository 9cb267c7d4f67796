/*
 * Rx map step in PhoneRegisterPresenter.requestCode that passes each CodeResult to the bound
 * presenter's checkCodeResult.
 */
package com.bm.presentation.login;

import com.bm.data.entity.CodeResult;

import rx.functions.Func1;

final class PhoneCodeMapper implements Func1 {

  private final PhoneRegisterPresenter presenter;

  private PhoneCodeMapper(PhoneRegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Func1 create(PhoneRegisterPresenter presenter) {
    return new PhoneCodeMapper(presenter);
  }

  private static Func1 wrap(PhoneRegisterPresenter presenter) {
    return new PhoneCodeMapper(presenter);
  }

  /**
   * Either returns the result unchanged or throws, and a throw turns a null or code-0 result into
   * a stream error that reaches PhoneMessageErrorAction.
   */
  @Override
  public Object call(Object result) {
    return presenter.checkCodeResult((CodeResult) result);
  }

}
