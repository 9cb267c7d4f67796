/*
 * Runnable that holds an activity and a message and, when run, passes both to
 * RechargeAcitivity_.callSuperShowToastOnUiThread.
 */
package com.bm.ui.pay;

class RechargeStringRunnable implements Runnable {
  final RechargeAcitivity_ activity;
  final String message;

  RechargeStringRunnable(RechargeAcitivity_ activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run() {
    RechargeAcitivity_.callSuperShowToastOnUiThread(activity, message);
  }
}
