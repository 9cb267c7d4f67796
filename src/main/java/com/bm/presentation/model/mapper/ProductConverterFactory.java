/*
 * Supplies ProductConverter instances through create and keeps the Context passed in. init does
 * nothing, so setContext only replaces the stored context.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class ProductConverterFactory extends ProductConverter {

    private Context context;

    private ProductConverterFactory(Context context) {
        this.context = context;
        init();
    }

    public static ProductConverterFactory create(Context context) {
        return new ProductConverterFactory(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
