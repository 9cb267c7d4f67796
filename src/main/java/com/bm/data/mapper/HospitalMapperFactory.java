/*
 * Makes a HospitalMapper without injection; create and setContext both keep the given Context and
 * then call init, which has no body, so mapping is exactly HospitalMapper's.
 */
package com.bm.data.mapper;

import android.content.Context;

public final class HospitalMapperFactory
    extends HospitalMapper {

    public static HospitalMapperFactory create(Context context) {
        return new HospitalMapperFactory(context);
    }

    private HospitalMapperFactory(Context context) {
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
