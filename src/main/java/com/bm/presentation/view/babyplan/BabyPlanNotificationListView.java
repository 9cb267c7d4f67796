/*
 * View contract for a list of baby-plan notifications that exposes its text and count, takes a
 * list or an empty state, and signals when status has loaded.
 */
package com.bm.presentation.view.babyplan;

import com.bm.presentation.model.IBabyPlanNotificationModel;

import java.util.List;

public interface BabyPlanNotificationListView {
    String getText();
    int getNotificationCount();
    void refresh();
    void onStatusLoaded();
    void showNotifications(List<IBabyPlanNotificationModel> holograms);
    void showEmpty();
}
