/*
 * Binding action for the order price: casts the target to a TextView and the value to a String,
 * and lets setDiscountText choose between the free label and the suffixed amount.
 */
package com.bm.ui.pay;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class PriceTextBinding implements Rx.Action {
  private static final Rx.Action INSTANCE = new PriceTextBinding();
  
  private PriceTextBinding() {
  }
  
  public static Rx.Action getInstance() {
    return INSTANCE;
  }
  
  @Override
  public void call(Object arg0, Object arg1) {
    DiagnosisOrderDetailActivityNew.setDiscountText((TextView)arg0, (String)arg1);
  }
}
