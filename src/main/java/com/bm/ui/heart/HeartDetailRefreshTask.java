/*
 * Runnable tied to one HeartDetailActivity; running it calls that activity's onSubmit.
 * HeartDetailActivity posts it with a one-second delay after its views are bound.
 */
package com.bm.ui.heart;

final class HeartDetailRefreshTask implements Runnable {
   private final HeartDetailActivity activity;

   private HeartDetailRefreshTask(HeartDetailActivity activity) {
      this.activity = activity;
   }

   public static Runnable of(HeartDetailActivity activity) {
      return new HeartDetailRefreshTask(activity);
   }

   private static Runnable ofInternal(HeartDetailActivity activity) {
      return new HeartDetailRefreshTask(activity);
   }

   @Override
   public void run() {
      this.activity.onSubmit();
   }
}
