/*
 * Shared, stateless Rx.Action that casts the bound view to View and the value to Integer, then
 * passes both to AlbumAdapter.AlbumViewHolder.setVisibilityByCount.
 */
package com.bm.presentation.view.adapter;

import android.view.View;

import com.ogaclejapan.rx.binding.Rx;

final class RecycleAdapterAction implements Rx.Action {
  private static final RecycleAdapterAction instance = new RecycleAdapterAction();

  private RecycleAdapterAction() {
  }

  public static Rx.Action instance() {
    return instance;
  }

  @Override
  public void call(Object view, Object value) {
    AlbumAdapter.AlbumViewHolder.setVisibilityByCount((View) view, (Integer) value);
  }
}
