/*
 * Builds a BabyPlanDetailPresenter by hand from an Android Context instead of by injection. It
 * fills planMapper, planService and the base context field from factories. setContext repeats the
 * same wiring, so a new context also yields a fresh mapper and repository built from it.
 */
package com.bm.presentation.babyplan;

import android.content.Context;

import com.bm.data.repository.BabyPlanRecordRepositoryImpl;
import com.bm.presentation.model.mapper.BabyPlanConverterFactory;

public final class ContextBabyPlanDetailPresenter extends BabyPlanDetailPresenter {
    private Context appContext;

    private ContextBabyPlanDetailPresenter(Context context) {

        this.appContext = context;
        initDependencies();
    }

    public static ContextBabyPlanDetailPresenter of(Context context) {
        return new ContextBabyPlanDetailPresenter(context);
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
