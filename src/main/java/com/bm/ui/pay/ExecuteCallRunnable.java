package com.bm.ui.pay;

/**
 * Runs callDoctor, which reads the call number and starts the callback call.
 */
class ExecuteCallRunnable implements Runnable {

  final OrderDetailAcitivityNew_ activity;

  ExecuteCallRunnable(OrderDetailAcitivityNew_ activity) {
      this.activity = activity;
    }

  public void run() {
      activity.callDoctor();
    }

}
