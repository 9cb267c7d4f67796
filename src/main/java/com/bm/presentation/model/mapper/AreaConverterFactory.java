/*
 * Makes AreaConverter instances through create, which stores the given Context. init is empty, so
 * neither construction nor setContext does more than keep that context.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class AreaConverterFactory extends AreaConverter {

    private Context context;

    private AreaConverterFactory(Context context) {
        this.context = context;
        init();
    }

    public static AreaConverterFactory create(Context context) {
        return new AreaConverterFactory(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
