package com.bm.ui.pay;

/**
 * Passes code and text to the superclass setInfoDrawable when run. A code of -1 clears the icon.
 */
class IntStringRunnable implements Runnable {

  final OrderDetailAcitivityNew_ activity;
  final int code;
  final String text;

  IntStringRunnable(OrderDetailAcitivityNew_ activity, int code, String text) {
      this.activity = activity;
      this.code = code;
      this.text = text;
    }

  public void run() {
      OrderDetailAcitivityNew_.invokeSuperSetInfoDrawable(activity, code, text);
    }

}
