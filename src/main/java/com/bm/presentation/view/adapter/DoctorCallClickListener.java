/*
 * Routes a click on a doctor row's call button to the holder's onCallClick, which looks up the
 * row's model at click time for the call listener.
 */
package com.bm.presentation.view.adapter;

import android.view.View;

final class DoctorCallClickListener implements View.OnClickListener {
  private final DoctorRecommendAdapter.DoctorViewHolder holder;

  private DoctorCallClickListener(DoctorRecommendAdapter.DoctorViewHolder holder) {
    this.holder = holder;
  }

  public static android.view.View.OnClickListener create(DoctorRecommendAdapter.DoctorViewHolder holder) {
    return new DoctorCallClickListener(holder);
  }

  @Override
  public void onClick(View view) {
    holder.onCallClick(view);
  }
}
