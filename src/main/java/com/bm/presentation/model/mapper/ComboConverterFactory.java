/*
 * Creates ComboSubItemConverter instances directly and fills their subItemConverter field from
 * ComboSubitemMapperWithContext. setContext stores a new context and rebuilds that mapper with it.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class ComboConverterFactory extends ComboSubItemConverter {

    private Context context;

    private ComboConverterFactory(Context context) {
        this.context = context;
        init();
    }

    public static ComboConverterFactory create(Context context) {
        return new ComboConverterFactory(context);
    }

    private void init() {
        this.subItemConverter = ComboSubitemMapperWithContext.create(context);
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
