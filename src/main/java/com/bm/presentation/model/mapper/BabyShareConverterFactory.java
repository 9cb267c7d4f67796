/*
 * Creates BabyShareConverter instances through the static create method and records the Context.
 * setContext swaps that context and calls the empty init again.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class BabyShareConverterFactory extends BabyShareConverter {

    private Context context;

    private BabyShareConverterFactory(Context context) {
        this.context = context;
        init();
    }

    public static BabyShareConverterFactory create(Context context) {
        return new BabyShareConverterFactory(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
