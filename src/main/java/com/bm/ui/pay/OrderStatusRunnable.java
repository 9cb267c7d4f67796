package com.bm.ui.pay;

/**
 * code is a View visibility value such as View.GONE, passed to setButtonVisibility.
 */
class OrderStatusRunnable implements Runnable {

  final OrderDetailAcitivityNew_ activity;
  final int code;

  OrderStatusRunnable(OrderDetailAcitivityNew_ activity, int code) {
      this.activity = activity;
      this.code = code;
    }

  public void run() {
      activity.setButtonVisibility(code);
    }

}
