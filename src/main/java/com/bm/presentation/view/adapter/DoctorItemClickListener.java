/*
 * Routes a click on a whole doctor row to the holder's onItemClick, which reports the current
 * adapter position and item to the shared item listener.
 */
package com.bm.presentation.view.adapter;

import android.view.View;

final class DoctorItemClickListener implements View.OnClickListener {
  private final DoctorRecommendAdapter.DoctorViewHolder holder;

  private DoctorItemClickListener(DoctorRecommendAdapter.DoctorViewHolder holder) {
    this.holder = holder;
  }

  public static android.view.View.OnClickListener create(DoctorRecommendAdapter.DoctorViewHolder holder) {
    return new DoctorItemClickListener(holder);
  }

  @Override
  public void onClick(View view) {
    holder.onItemClick(view);
  }
}
