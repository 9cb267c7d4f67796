/*
 * Builds a SavePlanPresenter by hand from an Android Context instead of by injection. It sets
 * planMapper, planService and the base context field from factories. setContext replaces the
 * stored context and rebuilds both dependencies from it.
 */
package com.bm.presentation.babyplan;

import android.content.Context;

import com.bm.data.repository.BabyPlanRecordRepositoryImpl;
import com.bm.presentation.model.mapper.BabyPlanConverterFactory;

public final class ContextSavePlanPresenter extends SavePlanPresenter {
    private Context appContext;

    private ContextSavePlanPresenter(Context context) {

        this.appContext = context;
        initDependencies();
    }

    public static ContextSavePlanPresenter of(Context context) {
        return new ContextSavePlanPresenter(context);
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
