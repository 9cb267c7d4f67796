/*
 * Shared, stateless Rx.Action that casts the bound view to TextView and the value to String, then
 * hands both to setGoodAtText, so a blank specialty hides the view.
 */
package com.bm.presentation.view.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class GoodAtTextAction implements Rx.Action {
  private static final GoodAtTextAction instance = new GoodAtTextAction();

  private GoodAtTextAction() {
  }

  public static Rx.Action instance() {
    return instance;
  }

  @Override
  public void call(Object view, Object text) {
    DoctorRecommendAdapter.setGoodAtText((TextView) view, (java.lang.String) text);
  }
}
