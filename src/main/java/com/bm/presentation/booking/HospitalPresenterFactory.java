/*
 * Builds a DoctorDetailPresenter2 by hand from a Context instead of through annotation injection.
 * The of factory and setContext both run initDependencies. It creates the doctor detail mapper, a
 * doctor repository for userRepository and a hospital repository for areaRepository from the
 * current Context, then stores that Context as the base context. A later setContext call replaces
 * all four.
 */
package com.bm.presentation.booking;

import android.content.Context;

import com.bm.data.repository.ContextHospitalRepository;
import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.model.mapper.DoctorDetailConverterBean;

public final class HospitalPresenterFactory extends DoctorDetailPresenter2 {
    private Context currentContext;

    private HospitalPresenterFactory(Context ctx) {
        this.currentContext = ctx;
        initDependencies();
    }

    public static HospitalPresenterFactory of(Context ctx) {
        return new HospitalPresenterFactory(ctx);
    }

    private void initDependencies() {
        doctorMapper = DoctorDetailConverterBean.create(currentContext);
        userRepository = DefaultDoctorRepository.create(currentContext);
        areaRepository = ContextHospitalRepository.create(currentContext);
        context = currentContext;
    }

    public void setContext(Context ctx) {
        currentContext = ctx;
        initDependencies();
    }

}
