package com.bm.presentation.model.mapper;

import android.content.Context;

public final class PrivilegeConverterFactory extends PrivilegeConverter {

    private Context context;

    private PrivilegeConverterFactory(Context context) {
        this.context = context;
        init();
    }

    public static PrivilegeConverterFactory create(Context context) {
        return new PrivilegeConverterFactory(context);
    }

    private void init() {
        // Without this assignment subItemConverter stays null and map fails on its first non-null
        // item.
        this.subItemConverter = PrivilegeSubItemConverterBean.create(context);
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
