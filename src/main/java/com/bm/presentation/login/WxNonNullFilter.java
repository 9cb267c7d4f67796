/*
 * Shared stateless Rx filter in WxBindPresenter.bindWechat that keeps only non-null
 * UniResultSingleData items, dropping the null that checkUserResult maps code 601 to.
 */
package com.bm.presentation.login;

import com.bm.data.entity.UniResultSingleData;

import rx.functions.Func1;

final class WxNonNullFilter implements Func1 {

  private static final WxNonNullFilter INSTANCE = new WxNonNullFilter();

  private WxNonNullFilter() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object data) {
    return WxBindPresenter.hasData((UniResultSingleData) data);
  }

}
