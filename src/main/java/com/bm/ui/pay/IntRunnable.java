package com.bm.ui.pay;

/**
 * When run, passes the captured value to showCode on the activity.
 */
class IntRunnable implements Runnable {

  final OrderDetailAcitivityNew_ activity;
  final int code;

  IntRunnable(OrderDetailAcitivityNew_ activity, int code) {
      this.activity = activity;
      this.code = code;
    }

  public void run() {
      activity.showCode(code);
    }

}
