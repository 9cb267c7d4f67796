/*
 * Builds a BabyPlanListPresenter by hand from an Android Context instead of by injection. It fills
 * planMapper, planService and the base context field from factories. setContext stores the new
 * context and reruns the same wiring, replacing both the mapper and the repository.
 */
package com.bm.presentation.babyplan;

import android.content.Context;

import com.bm.data.repository.BabyPlanRecordRepositoryImpl;
import com.bm.presentation.model.mapper.BabyPlanConverterFactory;

public final class ContextBabyPlanListPresenter extends BabyPlanListPresenter {
    private Context appContext;

    private ContextBabyPlanListPresenter(Context context) {

        this.appContext = context;
        initDependencies();
    }

    public static ContextBabyPlanListPresenter of(Context context) {
        return new ContextBabyPlanListPresenter(context);
    }

    private void initDependencies() {
        this.planMapper = BabyPlanConverterFactory.create(appContext);
        this.planService = BabyPlanRecordRepositoryImpl.create(appContext);
        this.context = this.appContext;
    }

    public void setContext(Context context) {
        this.appContext = context;
        initDependencies();
    }
}
