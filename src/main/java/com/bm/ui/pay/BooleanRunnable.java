package com.bm.ui.pay;

/**
 * When run, passes the captured flag to the superclass setButtonEnabled of the activity.
 */
class BooleanRunnable implements Runnable {

  final OrderDetailAcitivityNew_ activity;
  final boolean flag;

  BooleanRunnable(OrderDetailAcitivityNew_ activity, boolean flag) {
      this.activity = activity;
      this.flag = flag;
    }

  public void run() {
      OrderDetailAcitivityNew_.invokeSuperSetButtonEnabled(activity, flag);
    }

}
