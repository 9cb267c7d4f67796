/*
 * Builds a HospitalDepartListPresenter by hand from a Context instead of through annotation
 * injection. The of factory and setContext both run initDependencies. It creates the OrderApi
 * repository and the department mapper from the current Context and stores that Context as the
 * base context, so setContext replaces all three.
 */
package com.bm.presentation.booking;

import android.content.Context;

import com.bm.data.repository.ContextHospitalRepository;
import com.bm.presentation.model.mapper.HospitalDepartConverterBean;

public final class HospitalDepartPresenterBinder extends HospitalDepartListPresenter {
    private Context currentContext;

    private HospitalDepartPresenterBinder(Context ctx) {
        this.currentContext = ctx;
        initDependencies();
    }

    public static HospitalDepartPresenterBinder of(Context ctx) {
        return new HospitalDepartPresenterBinder(ctx);
    }

    private void initDependencies() {
        service = ContextHospitalRepository.create(currentContext);
        model = HospitalDepartConverterBean.create(currentContext);
        context = currentContext;
    }

    public void setContext(Context ctx) {
        currentContext = ctx;
        initDependencies();
    }

}
