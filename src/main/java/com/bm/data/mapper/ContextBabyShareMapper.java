/*
 * BabyShareMapper subclass built only by create, which saves an Android Context and runs the empty
 * init hook. setContext swaps in a new context and reruns init.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class ContextBabyShareMapper extends BabyShareMapper {

    public static ContextBabyShareMapper create(Context context) {
        return new ContextBabyShareMapper(context);
    }

    private Context context;

    private ContextBabyShareMapper(Context context) {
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
