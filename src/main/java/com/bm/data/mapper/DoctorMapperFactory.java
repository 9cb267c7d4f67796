/*
 * Hand-built DoctorMapper: create stores the given Context and runs init, which is empty here, and
 * setContext does the same again; map and buildImageUrl come unchanged from DoctorMapper.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class DoctorMapperFactory
    extends DoctorMapper {

    public static DoctorMapperFactory create(Context context) {
        return new DoctorMapperFactory(context);
    }

    private DoctorMapperFactory(Context context) {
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
