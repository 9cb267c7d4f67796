/*
 * Wraps AlbumConverter in a final subclass that is made only through the static create method,
 * because the constructor is private. setContext replaces the stored Context and then reruns init,
 * which has no body.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

public final class AlbumConverterFactory extends AlbumConverter {

    private Context context;

    private AlbumConverterFactory(Context context) {
        this.context = context;
        init();
    }

    public static AlbumConverterFactory create(Context context) {
        return new AlbumConverterFactory(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
