/*
 * Runnable that, when run, passes the held activity to RechargeAcitivity_.callSuperOnPayFailed.
 */
package com.bm.ui.pay;

class RechargeRunnable1 implements Runnable {
  final RechargeAcitivity_ activity;

  RechargeRunnable1(RechargeAcitivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    RechargeAcitivity_.callSuperOnPayFailed(activity);
  }
}
