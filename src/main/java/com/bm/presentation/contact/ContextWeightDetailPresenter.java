/*
 * Fills a WeightDetailPresenter's inherited converter, repository and context fields from a given
 * Android Context instead of injection, both on creation through create and again whenever
 * setContext is called.
 */
package com.bm.presentation.contact;

import android.content.Context;

import com.bm.data.repository.WeightRepositoryImpl;
import com.bm.presentation.model.mapper.WeightConverterFactory;

public final class ContextWeightDetailPresenter extends WeightDetailPresenter {
    private Context boundContext;

    private ContextWeightDetailPresenter(Context context) {
        this.boundContext = context;
        initServices();
    }

    public static ContextWeightDetailPresenter create(Context context) {
        return new ContextWeightDetailPresenter(context);
    }

    private void initServices() {
        super.modelConverter = WeightConverterFactory.create(boundContext);
        super.dataService = WeightRepositoryImpl.create(boundContext);
        super.context = boundContext;
    }

    /**
     * Changes the context.
     */
    public void setContext(Context context) {
        // The field must be set before initServices because initServices reads boundContext rather
        // than an argument; swapping these lines would rebuild the services from the old context.
        this.boundContext = context;
        initServices();
    }
}
