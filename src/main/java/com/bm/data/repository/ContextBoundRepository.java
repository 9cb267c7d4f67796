/*
 * Wraps WxRepository with an Android Context given through create and replaceable through
 * setContext; init runs after each assignment but has an empty body.
 */
package com.bm.data.repository;

import android.content.Context;

public final class ContextBoundRepository extends WxRepository {

    private Context context;

    private ContextBoundRepository(Context context) {
        this.context = context;
        init();
    }

    public static ContextBoundRepository create(Context context) {
        return new ContextBoundRepository(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
