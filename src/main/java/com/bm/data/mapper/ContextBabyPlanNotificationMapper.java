/*
 * BabyPlanNotificationMapper subclass reachable only via create, which keeps an Android Context
 * and runs the empty init hook. setContext later replaces that context and reruns init. Mapping is
 * inherited unchanged.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class ContextBabyPlanNotificationMapper extends BabyPlanNotificationMapper {

    public static ContextBabyPlanNotificationMapper create(Context context) {
        return new ContextBabyPlanNotificationMapper(context);
    }

    private Context context;

    private ContextBabyPlanNotificationMapper(Context context) {
        this.context = context;
        init();
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
