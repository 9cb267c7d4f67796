/*
 * Makes ItemInfoConverter instances through the static create method and stores the Context.
 * setContext swaps the context and calls init again, which has no body.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class ItemInfoConverterFactory extends ItemInfoConverter {

    private Context context;

    private ItemInfoConverterFactory(Context context) {
        this.context = context;
        init();
    }

    public static ItemInfoConverterFactory create(Context context) {
        return new ItemInfoConverterFactory(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
