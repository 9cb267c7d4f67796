package com.bm.ui.pay;

/**
 * The value is passed on as seconds, and the superclass showCountdown multiplies it by 1000.
 */
class LongRunnable implements Runnable {

  final OrderDetailAcitivityNew_ activity;
  final long millis;

  LongRunnable(OrderDetailAcitivityNew_ activity, long millis) {
      this.activity = activity;
      this.millis = millis;
    }

  public void run() {
      OrderDetailAcitivityNew_.invokeSuperShowCountdown(activity, millis);
    }

}
