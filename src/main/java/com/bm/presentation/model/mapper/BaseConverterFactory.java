/*
 * Wraps OrderItemConverter in a final subclass made through create with a Context. init has no
 * body, so setContext only swaps the stored context.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class BaseConverterFactory extends OrderItemConverter {

    private Context context;

    private BaseConverterFactory(Context context) {
        this.context = context;
        init();
    }

    public static BaseConverterFactory create(Context context) {
        return new BaseConverterFactory(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
