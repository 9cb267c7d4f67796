/*
 * Runnable that keeps a visibility int and passes it to the activity's
 * superSetCallButtonVisibility when it runs.
 */
package com.bm.ui.pay;

class OrderDetailUpdateTask implements Runnable {
  final DiagnosisOrderDetailActivityNew_ activity;
  
  final int statusCode;
  
  OrderDetailUpdateTask(DiagnosisOrderDetailActivityNew_ activity, int statusCode) {
    this.activity = activity;
    this.statusCode = statusCode;
  }
  
  @Override
  public void run() {
    this.activity.superSetCallButtonVisibility(this.statusCode);
  }
}
