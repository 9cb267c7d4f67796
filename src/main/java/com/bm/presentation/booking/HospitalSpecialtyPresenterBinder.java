/*
 * Builds a HospitalSpecialtyListPresenter by hand from a Context instead of through annotation
 * injection. The of factory and setContext both run initDependencies. It creates the OrderApi
 * repository and the hospital mapper from the current Context and stores that Context as the base
 * context, so setContext replaces all three.
 */
package com.bm.presentation.booking;

import android.content.Context;

import com.bm.data.repository.ContextHospitalRepository;
import com.bm.presentation.model.mapper.HospitalConverterBean;

public final class HospitalSpecialtyPresenterBinder extends HospitalSpecialtyListPresenter {
    private Context currentContext;

    private HospitalSpecialtyPresenterBinder(Context ctx) {
        this.currentContext = ctx;
        initDependencies();
    }

    public static HospitalSpecialtyPresenterBinder of(Context ctx) {
        return new HospitalSpecialtyPresenterBinder(ctx);
    }

    private void initDependencies() {
        service = ContextHospitalRepository.create(currentContext);
        model = HospitalConverterBean.create(currentContext);
        context = currentContext;
    }

    public void setContext(Context ctx) {
        currentContext = ctx;
        initDependencies();
    }

}
