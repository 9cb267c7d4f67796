/*
 * Builds a HospitalLevelListPresenter by hand from a Context instead of through annotation
 * injection. The of factory and setContext both run initDependencies. It creates the hospital
 * mapper and the OrderApi repository from the current Context and stores that Context as the base
 * context, so setContext replaces all three.
 */
package com.bm.presentation.booking;

import android.content.Context;

import com.bm.data.repository.ContextHospitalRepository;
import com.bm.presentation.model.mapper.HospitalConverterBean;

public final class HospitalLevelPresenterBinder extends HospitalLevelListPresenter {
    private Context currentContext;

    private HospitalLevelPresenterBinder(Context ctx) {
        this.currentContext = ctx;
        initDependencies();
    }

    public static HospitalLevelPresenterBinder of(Context ctx) {
        return new HospitalLevelPresenterBinder(ctx);
    }

    private void initDependencies() {
        model = HospitalConverterBean.create(currentContext);
        service = ContextHospitalRepository.create(currentContext);
        context = currentContext;
    }

    public void setContext(Context ctx) {
        currentContext = ctx;
        initDependencies();
    }

}
