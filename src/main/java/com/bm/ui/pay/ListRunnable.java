package com.bm.ui.pay;

import java.util.List;

/**
 * When run, passes the captured list to the superclass onDataLoaded of the activity.
 */
class ListRunnable implements Runnable {

  final OrderDetailAcitivityNew_ activity;
  final List items;

  ListRunnable(OrderDetailAcitivityNew_ activity, List items) {
      this.activity = activity;
      this.items = items;
    }

  public void run() {
      OrderDetailAcitivityNew_.invokeSuperOnDataLoaded(activity, items);
    }

}
