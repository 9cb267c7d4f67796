/*
 * Hands a WeightListPresenter2 its converter, repository and context from an Android Context in
 * place of injection, on creation and again on each setContext.
 */
package com.bm.presentation.contact;

import android.content.Context;

import com.bm.data.repository.WeightRepositoryImpl;
import com.bm.presentation.model.mapper.WeightConverterFactory;

public final class ContextWeightPresenter extends WeightListPresenter2 {
    private Context boundContext;

    private ContextWeightPresenter(Context context) {
        this.boundContext = context;
        initServices();
    }

    public static ContextWeightPresenter create(Context context) {
        return new ContextWeightPresenter(context);
    }

    /**
     * Each call creates fresh converter and repository objects and overwrites the inherited
     * fields.
     */
    private void initServices() {
        super.modelConverter = WeightConverterFactory.create(boundContext);
        super.dataService = WeightRepositoryImpl.create(boundContext);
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
