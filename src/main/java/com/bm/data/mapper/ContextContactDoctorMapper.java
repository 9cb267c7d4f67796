/*
 * ContactDoctorMapper subclass constructed only via create, which stores an Android Context and
 * calls the empty init hook. setContext replaces it and calls init again. The mapping itself is
 * inherited.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class ContextContactDoctorMapper extends ContactDoctorMapper {

    public static ContextContactDoctorMapper create(Context context) {
        return new ContextContactDoctorMapper(context);
    }

    private Context context;

    private ContextContactDoctorMapper(Context context) {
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
