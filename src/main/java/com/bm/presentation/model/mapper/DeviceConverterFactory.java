/*
 * Builds DeviceConverter instances through create, because the constructor is private, and keeps
 * the given Context. init is empty, so setContext does nothing beyond replacing the context.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class DeviceConverterFactory extends DeviceConverter {

    private Context context;

    private DeviceConverterFactory(Context context) {
        this.context = context;
        init();
    }

    public static DeviceConverterFactory create(Context context) {
        return new DeviceConverterFactory(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
