/*
 * Extends ComboSubitemMapper with a held Context. The static create factory sets it through the
 * private constructor, and bindContext replaces it later; both then call the empty init hook.
 */
package com.bm.presentation.model.mapper;

import android.content.Context;

/**
 * ComboSubitemMapperWithContext 是持有 {@link Context} 的映射器实例。
 */
public final class ComboSubitemMapperWithContext extends ComboSubitemMapper {

    private Context context;

    private ComboSubitemMapperWithContext(Context context) {
        this.context = context;
        init();
    }

    public static ComboSubitemMapperWithContext create(Context context) {
        return new ComboSubitemMapperWithContext(context);
    }

    private void init() {
    }

    public void bindContext(Context context) {
        this.context = context;
        init();
    }

}
