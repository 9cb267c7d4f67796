/*
 * Runnable that, when run, passes the held activity to RechargeAcitivity_.callSuperOnPaySuccess.
 */
package com.bm.ui.pay;

class RechargeRunnable2 implements Runnable {
  final RechargeAcitivity_ activity;

  RechargeRunnable2(RechargeAcitivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    RechargeAcitivity_.callSuperOnPaySuccess(activity);
  }
}
