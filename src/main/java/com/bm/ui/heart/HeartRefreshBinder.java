/*
 * Stateless shared binding action. It casts the bound view to CircleRefreshLayout and the value to
 * Boolean, then sets the layout's mode through HeartListActivityNew.setRefreshMode.
 */
package com.bm.ui.heart;

import com.dalneto.ui.components.CircleRefreshLayout;
import com.ogaclejapan.rx.binding.Rx;

final class HeartRefreshBinder implements Rx.Action {
   private static final HeartRefreshBinder INSTANCE = new HeartRefreshBinder();

   private HeartRefreshBinder() {
   }

   public static Rx.Action getInstance() {
      return INSTANCE;
   }

   @Override
   public void call(Object view, Object value) {
      HeartListActivityNew.setRefreshMode((CircleRefreshLayout)view, (Boolean)value);
   }
}
