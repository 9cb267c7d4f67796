/*
 * HealthMetricPresenter subclass assembled from a Context instead of by annotation injection. The
 * constructor and setContext both run initDependencies. That method rebuilds the weight and
 * heart-rate services and both converters from the bound context and copies the context into the
 * inherited context field. loadAll and the show methods read these fields on each call, so they
 * use whichever context was set last.
 */
package com.bm.presentation.contact2;

import android.content.Context;

import com.bm.data.repository.HeartRateRepositoryBinder;
import com.bm.data.repository.WeightRepositoryImpl;
import com.bm.presentation.model.mapper.HeartRateConverterBean;
import com.bm.presentation.model.mapper.WeightConverterFactory;

public final class ContextHealthMetricPresenter extends HealthMetricPresenter {
    private Context boundContext;

    private ContextHealthMetricPresenter(Context context) {
        this.boundContext = context;
        initDependencies();
    }

    public static ContextHealthMetricPresenter create(Context context) {
        return new ContextHealthMetricPresenter(context);
    }

    /**
     * All four fields are replaced together, so the services and converters come from the same
     * context.
     */
    private void initDependencies() {
        weightService = WeightRepositoryImpl.create(boundContext);
        heartRateService = HeartRateRepositoryBinder.create(boundContext);
        heartRateConverter = HeartRateConverterBean.create(boundContext);
        weightConverter = WeightConverterFactory.create(boundContext);
        context = boundContext;
    }

    public void setContext(Context context) {
        this.boundContext = context;
        initDependencies();
    }
}
