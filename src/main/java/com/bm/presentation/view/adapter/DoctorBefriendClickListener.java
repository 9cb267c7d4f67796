/*
 * Routes a click on a doctor row's befriend button to the holder's onBefriendClick. That method
 * resolves the row's model at click time and passes it to the befriend listener.
 */
package com.bm.presentation.view.adapter;

import android.view.View;

final class DoctorBefriendClickListener implements View.OnClickListener {
  private final DoctorRecommendAdapter.DoctorViewHolder holder;

  private DoctorBefriendClickListener(DoctorRecommendAdapter.DoctorViewHolder holder) {
    this.holder = holder;
  }

  public static android.view.View.OnClickListener create(DoctorRecommendAdapter.DoctorViewHolder holder) {
    return new DoctorBefriendClickListener(holder);
  }

  @Override
  public void onClick(View view) {
    holder.onBefriendClick(view);
  }
}
