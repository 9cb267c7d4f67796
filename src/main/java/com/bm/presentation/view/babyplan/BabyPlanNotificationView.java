/*
 * View contract for a single baby-plan notification that exposes its current model, sets title and
 * content separately, can show or clear the notification, and reports submission through onSubmit.
 */
package com.bm.presentation.view.babyplan;

import com.bm.presentation.model.IBabyPlanNotificationModel;

public interface BabyPlanNotificationView {
    String getText();
    void onSubmit();
    IBabyPlanNotificationModel getNotification();
    void setNotificationTitle(String title);
    void setNotificationContent(String content);
    void showNotification();
    void clearNotification();
}
