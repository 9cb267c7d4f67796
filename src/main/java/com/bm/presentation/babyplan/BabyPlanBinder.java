/*
 * Builds a NotificationListPresenter without injection by setting its notification service,
 * notification mapper and context from an Android Context. The private constructor and setContext
 * both run fetchNotifications, so each context change creates new collaborators instead of reusing
 * the old ones.
 */
package com.bm.presentation.babyplan;

import android.content.Context;

import com.bm.data.repository.BabyPlanNotificationRepositoryImpl;
import com.bm.presentation.model.mapper.BabyPlanNotificationConverterFactory;

public final class BabyPlanBinder extends NotificationListPresenter {

    private Context context;

    public static BabyPlanBinder create(Context context) {
        return new BabyPlanBinder(context);
    }

    private BabyPlanBinder(Context context) {
        this.context = context;
        fetchNotifications();
    }

    public void setContext(Context context) {
        this.context = context;
        fetchNotifications();
    }

    private void fetchNotifications() {
        this.notificationService = BabyPlanNotificationRepositoryImpl.create(context);
        this.notificationMapper = BabyPlanNotificationConverterFactory.create(context);
        // The private context field here is separate from the inherited one, so both must be set
        // for the base presenter to see the new context.
        super.context = context;
    }
}
