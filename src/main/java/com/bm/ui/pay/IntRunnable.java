package com.bm.ui.pay;

/**
 * When run, passes the captured visibility to the superclass setButtonVisibility of the activity.
 */
class IntRunnable implements Runnable {

  final OrderDetailAcitivityNew_ activity;
  final int code;

  IntRunnable(OrderDetailAcitivityNew_ activity, int code) {
      this.activity = activity;
      this.code = code;
    }

  public void run() {
      OrderDetailAcitivityNew_.invokeSuperSetButtonVisibility(activity, code);
    }

}
