package com.bm.ui.pay;

/**
 * Runs the superclass callDoctor, which reads the call number and starts the callback call.
 */
class EndCallbackRunnable implements Runnable {

  final OrderDetailAcitivityNew_ activity;

  EndCallbackRunnable(OrderDetailAcitivityNew_ activity) {
      this.activity = activity;
    }

  public void run() {
      OrderDetailAcitivityNew_.invokeSuperCallDoctor(activity);
    }

}
