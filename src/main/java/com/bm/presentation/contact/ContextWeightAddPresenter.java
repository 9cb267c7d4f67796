/*
 * Supplies a WeightAddPresenter's repository, converter and context from an Android Context rather
 * than annotation injection. The private constructor, reached only through create, and setContext
 * each record the context and then call initServices, which writes new objects into the inherited
 * fields, so switching context rebuilds both collaborators.
 */
package com.bm.presentation.contact;

import android.content.Context;

import com.bm.data.repository.WeightRepositoryImpl;
import com.bm.presentation.model.mapper.WeightConverterFactory;

public final class ContextWeightAddPresenter extends WeightAddPresenter {
    private Context boundContext;

    private ContextWeightAddPresenter(Context context) {
        this.boundContext = context;
        initServices();
    }

    public static ContextWeightAddPresenter create(Context context) {
        return new ContextWeightAddPresenter(context);
    }

    private void initServices() {
        super.dataService = WeightRepositoryImpl.create(boundContext);
        super.modelConverter = WeightConverterFactory.create(boundContext);
        super.context = boundContext;
    }

    /**
     * Changes the context.
     */
    public void setContext(Context context) {
        this.boundContext = context;
        initServices();
    }
}
