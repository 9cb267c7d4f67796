package com.bm.ui.pay;

/**
 * Runnable that holds the activity until it runs, then calls superUpdateData on it.
 */
class VipInfoUpdateTask implements Runnable {
  final VipInfoActivity_ activity;
  
  VipInfoUpdateTask(VipInfoActivity_ activity) {
    this.activity = activity;
  }
  
  @Override
  public void run() {
    this.activity.superUpdateData();
  }
}
