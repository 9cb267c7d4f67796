/*
 * Builds a BabyPlanSavePresenter by hand from an Android Context. It sets repository from
 * BabyPlanNotificationRepositoryImpl, model from BabyPlanNotificationConverterFactory, and the
 * base context field. setContext stores the new context and rebuilds both dependencies from it.
 */
package com.bm.presentation.babyplan;

import android.content.Context;

import com.bm.data.repository.BabyPlanNotificationRepositoryImpl;
import com.bm.presentation.model.mapper.BabyPlanNotificationConverterFactory;

public final class ContextSummaryPresenter extends BabyPlanSavePresenter {
    private Context appContext;

    private ContextSummaryPresenter(Context context) {

        this.appContext = context;
        initDependencies();
    }

    public static ContextSummaryPresenter of(Context context) {
        return new ContextSummaryPresenter(context);
    }

    private void initDependencies() {
        this.repository = BabyPlanNotificationRepositoryImpl.create(appContext);
        this.model = BabyPlanNotificationConverterFactory.create(appContext);
        this.context = this.appContext;
    }

    public void setContext(Context newContext) {
        this.appContext = newContext;
        initDependencies();
    }
}
