/*
 * Keeps its own context copy and mirrors it into the inherited context field, so an injector can
 * be built outside bean injection.
 */
package com.bm.presentation.aspect;

import android.content.Context;

public final class ContextInjectorBean extends UiInjectorBean {
    private Context context4;

    private ContextInjectorBean(Context context) {
        context4 = context;
        applyContext();
    }

    public static ContextInjectorBean create(Context context) {
        return new ContextInjectorBean(context);
    }

    /**
     * Copies the private copy into the superclass field, which is the one other code reads.
     */
    private void applyContext() {
        context = context4;
    }

    /**
     * Both fields change together, keeping the inherited context in step.
     */
    public void setContext(Context context) {
        context4 = context;
        applyContext();
    }
}
