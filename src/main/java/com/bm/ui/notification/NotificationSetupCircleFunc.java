/*
 * Maps a repeat-type Integer to its display name for the repeat-type text binding in
 * NotificationSetupActivity.bindData, by delegating to that activity's getCircleName.
 */
package com.bm.ui.notification;

import rx.functions.Func1;

final class NotificationSetupCircleFunc implements Func1 {

  private final NotificationSetupActivity activity;

  private NotificationSetupCircleFunc(NotificationSetupActivity activity) {
    this.activity = activity;
  }

  public static Func1 create(NotificationSetupActivity activity) { return new NotificationSetupCircleFunc(activity);
        }

  @Override public Object call(Object type) {
    // Unboxes the raw argument to an Integer index into the activity's circle names.
    return activity.getCircleName((Integer)type);
  }
}
