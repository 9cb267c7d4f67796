/*
 * Gives BillEntityConverter a static create entry point, because the constructor is private, and
 * keeps the Context it receives. init is empty, so setContext only replaces that context.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class BillEntityConverterFactory extends BillEntityConverter {

    private Context context;

    private BillEntityConverterFactory(Context context) {
        this.context = context;
        init();
    }

    public static BillEntityConverterFactory create(Context context) {
        return new BillEntityConverterFactory(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
