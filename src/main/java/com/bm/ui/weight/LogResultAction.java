/*
 * RxJava side-effect action passing each UniResult to WeightBaseActivity.logContactResult, which
 * writes its JSON form to the log at error level.
 */
package com.bm.ui.weight;

import com.bm.data.entity.UniResult;

import rx.functions.Action1;

final class LogResultAction implements Action1 {
  private static final LogResultAction INSTANCE =  new LogResultAction();

  private LogResultAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    WeightBaseActivity.logContactResult((UniResult) o);
  }
}
