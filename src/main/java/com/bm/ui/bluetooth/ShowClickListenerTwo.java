/*
 * A click listener that forwards each click to the show activity's onViewClick, which decides what
 * to do from the clicked view's id.
 */
package com.bm.ui.bluetooth;

import android.view.View;

class ShowClickListenerTwo implements View.OnClickListener {
          final com.bm.ui.bluetooth.BluetoothShowActivity_ activity;
          ShowClickListenerTwo(com.bm.ui.bluetooth.BluetoothShowActivity_ activity) {
            this.activity = activity;
          }
          @Override
          public void onClick(android.view.View view) {
            // Because onViewClick switches on the id, this listener behaves correctly whichever of
            // the four views it is attached to.
            activity.onViewClick(view);
          }
        }
