/*
 * Builds a HeartRateListPresenter by hand from an Android Context instead of injection. initialize
 * replaces heartRateService and modelMapper with instances created from the bound context and
 * stores the context in the inherited context field. setContext rebinds and runs initialize again,
 * replacing both.
 */
package com.bm.presentation.contact;

import android.content.Context;

import com.bm.data.repository.HeartRateRepositoryBinder;
import com.bm.presentation.model.mapper.HeartRateConverterBean;

public final class PageListPresenterImpl extends HeartRateListPresenter {

    private Context boundContext;

    private void initialize() {

        heartRateService = HeartRateRepositoryBinder.create(boundContext);
        modelMapper = HeartRateConverterBean.create(boundContext);
        context = boundContext;
    }

    private PageListPresenterImpl(Context context) {
        this.boundContext = context;
        initialize();
    }

    public static PageListPresenterImpl create(Context context) {
        return new PageListPresenterImpl(context);
    }

    public void setContext(Context context) {
        this.boundContext = context;
        initialize();
    }

}
