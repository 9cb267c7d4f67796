/*
 * Supplies BabyPlanNotificationConverter instances through create, because the constructor is
 * private. The Context passed in is stored, and setContext replaces it. Both are followed by init,
 * which has no body.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class BabyPlanNotificationConverterFactory extends BabyPlanNotificationConverter {

    private Context context;

    private BabyPlanNotificationConverterFactory(Context context) {
        this.context = context;
        init();
    }

    public static BabyPlanNotificationConverterFactory create(Context context) {
        return new BabyPlanNotificationConverterFactory(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
