package com.bm.ui.pay;

/**
 * When run, passes the captured flag to setButtonEnabled on the activity.
 */
class BooleanRunnable implements Runnable {

  final OrderDetailAcitivityNew_ activity;
  final boolean flag;

  BooleanRunnable(OrderDetailAcitivityNew_ activity, boolean flag) {
      this.activity = activity;
      this.flag = flag;
    }

  public void run() {
      activity.setButtonEnabled(flag);
    }

}
