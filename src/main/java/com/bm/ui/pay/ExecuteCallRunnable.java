package com.bm.ui.pay;

/**
 * Runs the superclass resetCall, which ends the countdown and clears the status line.
 */
class ExecuteCallRunnable implements Runnable {

  final OrderDetailAcitivityNew_ activity;

  ExecuteCallRunnable(OrderDetailAcitivityNew_ activity) {
      this.activity = activity;
    }

  public void run() {
      OrderDetailAcitivityNew_.invokeSuperResetCall(activity);
    }

}
