/*
 * Makes CheckItemConverter instances through create and stores the given Context. setContext
 * replaces the context and reruns init, which does nothing.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class CheckItemConverterFactory extends CheckItemConverter {

    private Context context;

    private CheckItemConverterFactory(Context context) {
        this.context = context;
        init();
    }

    public static CheckItemConverterFactory create(Context context) {
        return new CheckItemConverterFactory(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
