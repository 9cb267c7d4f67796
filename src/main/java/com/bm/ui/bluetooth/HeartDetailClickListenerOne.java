/*
 * A click listener that sends each clicked view to findRootView on the detail activity's
 * underscore subclass, which it holds for its whole life.
 */
package com.bm.ui.bluetooth;

import android.view.View;

class HeartDetailClickListenerOne implements View.OnClickListener {
          final com.bm.ui.bluetooth.BluetoothHeartDetailActivity_ activity;
          HeartDetailClickListenerOne(com.bm.ui.bluetooth.BluetoothHeartDetailActivity_ activity) {
            this.activity = activity;
          }
          @Override
          public void onClick(android.view.View view) {
            // The body is the same as in the Two and Three listeners; only the class differs.
            activity.findRootView(view);
          }
        }
