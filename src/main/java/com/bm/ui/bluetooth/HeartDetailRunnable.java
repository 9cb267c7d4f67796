/*
 * A Runnable that keeps a detail activity and an int fixed at construction and, when run, passes
 * that value to the static superSetChartValue helper on the activity's underscore class.
 */
package com.bm.ui.bluetooth;

class HeartDetailRunnable implements Runnable {
        final com.bm.ui.bluetooth.BluetoothHeartDetailActivity_ activity;
        /**
         * The value is fixed at construction, so a delayed run uses the value from when it was
         * posted.
         */
        final int value;
        HeartDetailRunnable(com.bm.ui.bluetooth.BluetoothHeartDetailActivity_ activity, int value) {
          this.activity = activity;
          this.value = value;
        }
        @Override
        public void run() {
          // runs the superclass implementation, not the UI-thread wrapper
          com.bm.ui.bluetooth.BluetoothHeartDetailActivity_.superSetChartValue(activity, value);
        }
      }
