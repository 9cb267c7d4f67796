/*
 * Builds BabyPlanConverter instances through the static create method and keeps the given Context.
 * init is empty, so construction and setContext do nothing beyond storing the context.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class BabyPlanConverterFactory extends BabyPlanConverter {

    private Context context;

    private BabyPlanConverterFactory(Context context) {
        this.context = context;
        init();
    }

    public static BabyPlanConverterFactory create(Context context) {
        return new BabyPlanConverterFactory(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
