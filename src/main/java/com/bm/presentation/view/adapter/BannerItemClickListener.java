/*
 * Forwards a click on one banner page to BannerPagerAdapter2.onPageClick. It carries the model
 * captured when the page view was built, so the adapter needs no position lookup to know which
 * item was tapped.
 */
package com.bm.presentation.view.adapter;

import android.view.View;

import com.bm.presentation.model.IOrderItemModel;

final class BannerItemClickListener implements View.OnClickListener {
  private final BannerPagerAdapter2 adapter;

  private final IOrderItemModel model;

  private BannerItemClickListener(BannerPagerAdapter2 adapter, IOrderItemModel model) {
    this.adapter = adapter;
    this.model = model;
  }

  public static android.view.View.OnClickListener create(BannerPagerAdapter2 adapter, IOrderItemModel model) {
    return new BannerItemClickListener(adapter, model);
  }

  @Override
  public void onClick(View view) {
    adapter.onPageClick(model, view);
  }
}
