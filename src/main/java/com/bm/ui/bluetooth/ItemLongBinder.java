/*
 * Shared stateless Rx.Action: casts its arguments to a LabeledItemView and a Long and passes them
 * to setDurationText; other types throw ClassCastException.
 */
package com.bm.ui.bluetooth;

import com.dalneto.ui.components.LabeledItemView;
import com.ogaclejapan.rx.binding.Rx;

final class ItemLongBinder implements Rx.Action {

  private static final ItemLongBinder INSTANCE = new ItemLongBinder();

  private ItemLongBinder() {
  }

  public static Rx.Action instance() {
    return INSTANCE;
  }

  @Override
  public void call(Object p0, Object p1) {
    BluetoothHeartActivity.setDurationText((LabeledItemView) p0, (Long) p1);
  }

}
