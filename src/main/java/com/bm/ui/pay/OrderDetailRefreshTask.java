/*
 * Runnable that keeps an int and a message and passes both to the activity's superSetInfoDrawable
 * when it runs, so the call can be deferred.
 */
package com.bm.ui.pay;

class OrderDetailRefreshTask implements Runnable {
  final DiagnosisOrderDetailActivityNew_ activity;
  
  final int statusCode;
  
  final String message;
  
  OrderDetailRefreshTask(DiagnosisOrderDetailActivityNew_ activity, int statusCode, String message) {
    this.activity = activity;
    this.statusCode = statusCode;
    this.message = message;
  }
  
  @Override
  public void run() {
    this.activity.superSetInfoDrawable(this.statusCode, this.message);
  }
}
