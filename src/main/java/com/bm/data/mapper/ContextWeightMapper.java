/*
 * WeightMapper subclass created only through create, which stores an Android Context and runs the
 * empty init hook. setContext swaps the context and reruns init.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class ContextWeightMapper extends WeightMapper {

    public static ContextWeightMapper create(Context context) {
        return new ContextWeightMapper(context);
    }

    private Context context;

    private ContextWeightMapper(Context context) {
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
