/*
 * Adapts BabyPlanRecordAdapter's record-change callback to the list screen. Each onRecordChanged
 * call is forwarded to BabyPlanNoticeListActivity.updateModel, which hands the record to its
 * presenter to be saved.
 */
package com.bm.ui.notification;

import com.bm.presentation.model.IBabyPlanModel;
import com.bm.presentation.view.adapter.BabyPlanRecordAdapter;

final class BabyPlanNoticeListItemCallback  implements BabyPlanRecordAdapter.BabyPlanRecordListener{

  private final BabyPlanNoticeListActivity activity;

  private BabyPlanNoticeListItemCallback(BabyPlanNoticeListActivity activity) {
    this.activity = activity;
  }

  /**
   * This is the only way to build one, because the constructor is private.
   */
  public static BabyPlanRecordAdapter.BabyPlanRecordListener create(BabyPlanNoticeListActivity activity) { return new BabyPlanNoticeListItemCallback(activity);
      }

  @Override public void onRecordChanged(IBabyPlanModel model, boolean isChecked) {
    activity.updateModel(model,isChecked);

  }
}
