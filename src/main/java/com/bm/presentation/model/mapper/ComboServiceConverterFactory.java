/*
 * Creates ComboServiceConverter instances through the static create method and records the
 * Context. init has no body, so setContext only changes the stored context.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class ComboServiceConverterFactory extends ComboServiceConverter {

    private Context context;

    private ComboServiceConverterFactory(Context context) {
        this.context = context;
        init();
    }

    public static ComboServiceConverterFactory create(Context context) {
        return new ComboServiceConverterFactory(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
