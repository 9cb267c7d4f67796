/*
 * Success callback for WxBindPresenter.bindWechat that holds the presenter and the two strings
 * captured when the bind started.
 */
package com.bm.presentation.login;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Action1;

final class WxBindResultAction implements Action1 {

  private final WxBindPresenter presenter;
  private final String phone;
  private final String password;

  private WxBindResultAction(WxBindPresenter presenter, String phone, String password) {
    this.presenter = presenter;
    this.phone = phone;
    this.password = password;
  }

  public static Action1 create(WxBindPresenter presenter, String phone, String password) {
    return new WxBindResultAction(presenter, phone, password);
  }

  private static Action1 wrap(WxBindPresenter presenter, String phone, String password) {
    return new WxBindResultAction(presenter, phone, password);
  }

  /**
   * Only non-null bindWx results arrive here, because WxNonNullFilter removes the null from the
   * login step; the two strings are forwarded in the order stored.
   */
  @Override
  public void call(Object data) {
    presenter.onBindResponse(phone, password, (UniResultSingleData) data);
  }

}
