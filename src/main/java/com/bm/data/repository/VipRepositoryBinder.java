/*
 * Builds a VipRepository by hand, creating the privilege converter and the price-kinds converter
 * from the stored Context.
 */
package com.bm.data.repository;

import android.content.Context;

import com.bm.data.mapper.VipPriceKindsMapperFactory;
import com.bm.data.mapper.VipPrivilegeMapperFactory;

public final class VipRepositoryBinder extends VipRepository {
  private Context context;

  private VipRepositoryBinder(Context context) {
    this.context = context;
    bindRepositories();
  }

  public static VipRepositoryBinder create(Context context) {
    return new VipRepositoryBinder(context);
  }

  @SuppressWarnings("unchecked")
  private void bindRepositories() {
    this.vipPrivilegeConverter = VipPrivilegeMapperFactory.create(context);
    this.vipPriceKindsConverter = VipPriceKindsMapperFactory.create(context);
  }

  /**
   * Replaces both converters with ones built from the new context. The parent's list methods read
   * these fields when results arrive, so results still pending use the new converters.
   */
  public void updateContext(Context context) {
    this.context = context;
    bindRepositories();
  }
}
