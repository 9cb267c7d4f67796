package com.bm.ui.pay;

/**
 * Runnable that holds the activity until it runs, then calls superRefreshData on it.
 */
class VipInfoRefreshTask implements Runnable {
  final VipInfoActivity_ activity;
  
  VipInfoRefreshTask(VipInfoActivity_ activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    this.activity.superRefreshData();
  }
}
