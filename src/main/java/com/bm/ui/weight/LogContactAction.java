/*
 * RxJava side-effect action that hands each UniResult to WeightBaseActivity.logContactFetch, which
 * logs it as JSON at error level without changing the stream.
 */
package com.bm.ui.weight;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class LogContactAction implements Action1 {
  private static final LogContactAction INSTANCE =  new LogContactAction();

  private LogContactAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    WeightBaseActivity.logContactFetch((UniResult) o);
  }
}
