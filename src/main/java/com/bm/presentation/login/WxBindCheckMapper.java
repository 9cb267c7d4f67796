/*
 * Rx map step on the loginByCrm call in WxBindPresenter.bindWechat, delegating to checkUserResult,
 * which returns null on code 601 and otherwise throws.
 */
package com.bm.presentation.login;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class WxBindCheckMapper implements Func1 {

  private final WxBindPresenter presenter;

  private WxBindCheckMapper(WxBindPresenter presenter) {
    this.presenter = presenter;
  }

  public static Func1 create(WxBindPresenter presenter) {
    return new WxBindCheckMapper(presenter);
  }

  private static Func1 wrap(WxBindPresenter presenter) {
    return new WxBindCheckMapper(presenter);
  }

  /**
   * The null returned for 601 is later dropped by WxNonNullFilter, so only the bindWx result
   * reaches the success callback.
   */
  @Override
  public Object call(Object data) {
    return presenter.checkUserResult((UniResultSingleData) data);
  }

}
