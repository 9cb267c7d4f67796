/*
 * AlbumMapper subclass that can only be built through create, which stores an Android Context and
 * runs the empty init hook. setContext replaces the context and runs init again.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class ContextAlbumMapper extends AlbumMapper {

    public static ContextAlbumMapper create(Context context) {
        return new ContextAlbumMapper(context);
    }

    private Context context;

    private ContextAlbumMapper(Context context) {
        this.context = context;
        init();
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
