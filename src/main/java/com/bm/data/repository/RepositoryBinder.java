/*
 * Builds a VipServiceRepository by hand. It stores the Context and assigns four inherited
 * converter fields from their factories, one of which is ContextComboSubItemMapper. updateContext
 * stores the new context and reassigns all four fields, so they always come from the same context.
 */
package com.bm.data.repository;

import android.content.Context;

import com.bm.data.mapper.ContextComboSubItemMapper;
import com.bm.data.mapper.VipCategoryMapperFactory;
import com.bm.data.mapper.VipServeMapperFactory;
import com.bm.data.mapper.VipServiceOrderMapperFactory;

public final class RepositoryBinder extends VipServiceRepository {
  private Context context;

  private RepositoryBinder(Context context) {
    this.context = context;
    bindRepositories();
  }

  public static RepositoryBinder create(Context context) {
    return new RepositoryBinder(context);
  }

  /**
   * The context must be stored before this runs, because every factory here receives it.
   */
  @SuppressWarnings("unchecked")
  private void bindRepositories() {
    this.comboItemConverter = ContextComboSubItemMapper.create(context);
    this.vipServeConverter = VipServeMapperFactory.create(context);
    this.vipCategoryConverter = VipCategoryMapperFactory.create(context);
    this.vipOrderConverter = VipServiceOrderMapperFactory.create(context);
  }

  public void updateContext(Context context) {
    this.context = context;
    bindRepositories();
  }
}
