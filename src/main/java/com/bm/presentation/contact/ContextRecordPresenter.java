/*
 * Builds a HeartRatePresenter from an Android Context instead of field injection. The constructor,
 * reached only through create, and setContext both store the context and then call init_, which
 * fills the inherited mapper, service and context fields from it, so a context change rebuilds
 * both collaborators.
 */
package com.bm.presentation.contact;

import android.content.Context;

import com.bm.data.repository.HeartRateRepositoryBinder;
import com.bm.presentation.model.mapper.HeartRateConverterBean;

public final class ContextRecordPresenter extends HeartRatePresenter {
    private Context boundContext;

    private ContextRecordPresenter(Context context) {
        this.boundContext = context;
        init_();
    }

    public static ContextRecordPresenter create(Context context) {
        return new ContextRecordPresenter(context);
    }

    private void init_() {
        super.modelMapper = HeartRateConverterBean.create(boundContext);
        super.heartRateService = HeartRateRepositoryBinder.create(boundContext);
        super.context = boundContext;
    }

    /**
     * Changes the context.
     */
    public void setContext(Context context) {
        this.boundContext = context;
        init_();
    }
}
