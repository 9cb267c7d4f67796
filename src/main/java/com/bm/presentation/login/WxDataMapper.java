/*
 * Rx map step on the bindWx call in WxBindPresenter.bindWechat; requireData throws on a null
 * result, which fails the stream before the filter runs.
 */
package com.bm.presentation.login;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class WxDataMapper implements Func1 {

  private final WxBindPresenter presenter;

  private WxDataMapper(WxBindPresenter presenter) {
    this.presenter = presenter;
  }

  public static Func1 create(WxBindPresenter presenter) {
    return new WxDataMapper(presenter);
  }

  private static Func1 wrap(WxBindPresenter presenter) {
    return new WxDataMapper(presenter);
  }

  @Override
  public Object call(Object data) {
    return presenter.requireData((UniResultSingleData) data);
  }

}
