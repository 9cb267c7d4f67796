/*
 * Provides ComboServiceCategoryConverter instances through create, because the constructor is
 * private, and keeps the Context it is given. setContext replaces that context and reruns init,
 * which is empty.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class ComboServiceCategoryConverterFactory extends ComboServiceCategoryConverter {

    private Context context;

    private ComboServiceCategoryConverterFactory(Context context) {
        this.context = context;
        init();
    }

    public static ComboServiceCategoryConverterFactory create(Context context) {
        return new ComboServiceCategoryConverterFactory(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
