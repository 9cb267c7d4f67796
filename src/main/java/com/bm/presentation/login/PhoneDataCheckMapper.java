/*
 * Rx map step on the phone-existence check in PhoneRegisterPresenter.requestCode, delegating to
 * requireSuccessData.
 */
package com.bm.presentation.login;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class PhoneDataCheckMapper implements Func1 {

  private final PhoneRegisterPresenter presenter;

  private PhoneDataCheckMapper(PhoneRegisterPresenter presenter) {
    this.presenter = presenter;
  }

  public static Func1 create(PhoneRegisterPresenter presenter) {
    return new PhoneDataCheckMapper(presenter);
  }

  private static Func1 wrap(PhoneRegisterPresenter presenter) {
    return new PhoneDataCheckMapper(presenter);
  }

  /**
   * A throw here ends the concatenated stream before the code request is ever subscribed, so no
   * code is sent unless the check returns 201.
   */
  @Override
  public Object call(Object data) {
    return presenter.requireSuccessData((UniResultSingleData) data);
  }

}
