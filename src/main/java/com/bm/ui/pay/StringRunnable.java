package com.bm.ui.pay;

/**
 * When run, passes the captured text to the superclass showToast3 of the activity.
 */
class StringRunnable implements Runnable {

  final OrderDetailAcitivityNew_ activity;
  final String text;

  StringRunnable(OrderDetailAcitivityNew_ activity, String text) {
      this.activity = activity;
      this.text = text;
    }

  public void run() {
      OrderDetailAcitivityNew_.invokeSuperShowToast3(activity, text);
    }

}
