package com.bm.ui.pay;

/**
 * Runs resetCall, which ends the countdown and clears the status line.
 */
class EndCallbackRunnable implements Runnable {

  final OrderDetailAcitivityNew_ activity;

  EndCallbackRunnable(OrderDetailAcitivityNew_ activity) {
      this.activity = activity;
    }

  public void run() {
      activity.resetCall();
    }

}
