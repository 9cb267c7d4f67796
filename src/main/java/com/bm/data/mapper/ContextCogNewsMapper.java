/*
 * CogNewsMapper subclass built only through create, which stores an Android Context and runs the
 * empty init hook. setContext swaps the context and reruns init.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class ContextCogNewsMapper extends CogNewsMapper {

    public static ContextCogNewsMapper create(Context context) {
        return new ContextCogNewsMapper(context);
    }

    private Context context;

    private ContextCogNewsMapper(Context context) {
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
