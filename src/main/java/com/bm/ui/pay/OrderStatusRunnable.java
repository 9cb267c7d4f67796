package com.bm.ui.pay;

/**
 * code is a string resource id, passed to the superclass showCode.
 */
class OrderStatusRunnable implements Runnable {

  final OrderDetailAcitivityNew_ activity;
  final int code;

  OrderStatusRunnable(OrderDetailAcitivityNew_ activity, int code) {
      this.activity = activity;
      this.code = code;
    }

  public void run() {
      OrderDetailAcitivityNew_.invokeSuperShowCode(activity, code);
    }

}
