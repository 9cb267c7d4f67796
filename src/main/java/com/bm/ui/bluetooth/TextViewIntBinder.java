/*
 * Single shared Rx.Action that casts its arguments to a TextView and an Integer and passes them to
 * the static setHeartRateText.
 */
package com.bm.ui.bluetooth;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class TextViewIntBinder implements Rx.Action {

  private static final TextViewIntBinder INSTANCE = new TextViewIntBinder();

  private TextViewIntBinder() {
  }

  public static Rx.Action instance() {
    return INSTANCE;
  }

  @Override
  public void call(Object p0, Object p1) {
    BluetoothHeartActivity.setHeartRateText((TextView) p0, (Integer) p1);
  }

}
