/*
 * Builds a WeightListPresenter by hand from an Android Context. initialize replaces weightMapper
 * and weightService with instances created from the bound context and stores it in the inherited
 * context field. setContext rebinds and runs initialize again, replacing both.
 */
package com.bm.presentation.contact;

import android.content.Context;

import com.bm.data.repository.WeightRepositoryImpl;
import com.bm.presentation.model.mapper.WeightConverterFactory;

public final class WeightPresenterImpl extends WeightListPresenter {

    private Context boundContext;

    private void initialize() {

        weightMapper = WeightConverterFactory.create(boundContext);
        weightService = WeightRepositoryImpl.create(boundContext);
        context = boundContext;
    }

    private WeightPresenterImpl(Context context) {
        this.boundContext = context;
        initialize();
    }

    public static WeightPresenterImpl create(Context context) {
        return new WeightPresenterImpl(context);
    }

    public void setContext(Context context) {
        this.boundContext = context;
        initialize();
    }

}
