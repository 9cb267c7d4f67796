/*
 * Subclasses DiagnosisMapper so one can be created without AndroidAnnotations injection: create
 * calls the private constructor, which keeps the context and then calls init, here empty;
 * setContext repeats those two steps.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class DiagnosisMapperFactory
    extends DiagnosisMapper {

    public static DiagnosisMapperFactory create(Context context) {
        return new DiagnosisMapperFactory(context);
    }

    private DiagnosisMapperFactory(Context context) {
        this.context = context;
        init();
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

    private Context context;

    private void init() {
    }

}
