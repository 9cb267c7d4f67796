/*
 * Builds a ContactDoctorRepository whose three mappers come from Context-based factories rather
 * than injection. create constructs an instance, and setContext rebuilds all three mappers for a
 * new Context.
 */
package com.bm.data.repository;

import android.content.Context;

import com.bm.data.mapper.ContextContactDoctorMapper;
import com.bm.data.mapper.DoctorMapperFactory;
import com.bm.data.mapper.DoctorTimepartMapperFactory;

public final class DefaultDoctorRepository extends ContactDoctorRepository {

    private Context context;

    private DefaultDoctorRepository(Context context) {
        this.context = context;
        init();
    }

    public static DefaultDoctorRepository create(Context context) {
        return new DefaultDoctorRepository(context);
    }

    /**
     * The context must be assigned first because each factory receives it; helper-based
     * conversions then use the new mappers, while streams already built with inline mappers keep
     * the old ones.
     */
    private void init() {

        doctorConverter = DoctorMapperFactory.create(context);
        contactConverter = ContextContactDoctorMapper.create(context);
        timepartConverter = DoctorTimepartMapperFactory.create(context);

    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }
}
