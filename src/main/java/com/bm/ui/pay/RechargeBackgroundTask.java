/*
 * Background task for the recharge payment. execute passes the held activity to
 * RechargeAcitivity_.callSuperSubmitPayment and hands any Throwable, together with the current
 * thread, to the default uncaught exception handler.
 */
package com.bm.ui.pay;

import org.androidannotations.api.BackgroundExecutor;

class RechargeBackgroundTask extends BackgroundExecutor.Task {
  final RechargeAcitivity_ activity;

  RechargeBackgroundTask(RechargeAcitivity_ activity, String id, int i, String s) {
    super(id, i, s);
    this.activity = activity;
  }

  @Override
  public void execute() {
    try {
      RechargeAcitivity_.callSuperSubmitPayment(activity);
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
