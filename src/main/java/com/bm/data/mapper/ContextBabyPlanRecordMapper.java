/*
 * BabyPlanRecordMapper subclass made only through create, which stores an Android Context and
 * invokes the empty init hook. setContext replaces the context and invokes init again. Mapping
 * stays inherited.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class ContextBabyPlanRecordMapper extends BabyPlanRecordMapper {

    public static ContextBabyPlanRecordMapper create(Context context) {
        return new ContextBabyPlanRecordMapper(context);
    }

    private Context context;

    private ContextBabyPlanRecordMapper(Context context) {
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
