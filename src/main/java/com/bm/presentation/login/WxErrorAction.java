/*
 * doOnError step in WxBindPresenter.bindWechat that casts the item to Throwable and shows its
 * message through the presenter's onError.
 */
package com.bm.presentation.login;

import rx.functions.Action1;

final class WxErrorAction implements Action1 {

  private final WxBindPresenter presenter;

  private WxErrorAction(WxBindPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(WxBindPresenter presenter) {
    return new WxErrorAction(presenter);
  }

  private static Action1 wrap(WxBindPresenter presenter) {
    return new WxErrorAction(presenter);
  }

  @Override
  public void call(Object throwable) {
    presenter.onError((Throwable) throwable);
  }

}
