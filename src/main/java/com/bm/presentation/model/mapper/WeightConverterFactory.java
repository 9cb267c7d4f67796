/*
 * Creates WeightConverter instances through the static create method, because the constructor is
 * private, and records the Context. setContext replaces it and reruns the empty init.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class WeightConverterFactory extends WeightConverter {

    private Context context;

    private WeightConverterFactory(Context context) {
        this.context = context;
        init();
    }

    public static WeightConverterFactory create(Context context) {
        return new WeightConverterFactory(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
