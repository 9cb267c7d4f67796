package com.bm.ui.pay;

import java.util.Date;

/**
 * When run, passes the captured date and long value to the superclass onTimeLoaded of the activity.
 */
class DateLongRunnable implements Runnable {

  final OrderDetailAcitivityNew_ activity;
  final Date date;
  final long millis;

  DateLongRunnable(OrderDetailAcitivityNew_ activity, Date date, long millis) {
      this.activity = activity;
      this.date = date;
      this.millis = millis;
    }

  public void run() {
      OrderDetailAcitivityNew_.invokeSuperOnTimeLoaded(activity, date, millis);
    }

}
