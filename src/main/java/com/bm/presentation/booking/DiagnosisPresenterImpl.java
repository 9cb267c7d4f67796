/*
 * Builds a DiagnosisPresenter from an Android Context without injection. Both the constructor and
 * setContext run initDependencies, which creates the diagnosis converter and hospital repository
 * for the current context and stores the context in the inherited field.
 */
package com.bm.presentation.booking;

import android.content.Context;

import com.bm.data.repository.ContextHospitalRepository;
import com.bm.presentation.model.mapper.DiagnosisConverterBean;

public final class DiagnosisPresenterImpl extends DiagnosisPresenter {

    private Context beanContext;

    private DiagnosisPresenterImpl(Context beanContext) {
        this.beanContext = beanContext;
        initDependencies();
    }

    public static DiagnosisPresenterImpl create(Context context) {
        return new DiagnosisPresenterImpl(context);
    }

    private void initDependencies() {
        diagnosisModel = DiagnosisConverterBean.create(beanContext);
        diagnosisRepository = ContextHospitalRepository.create(beanContext);
        context = beanContext;
    }

    /**
     * Both dependencies are replaced by new instances built for the new context.
     */
    public void setContext(Context beanContext) {
        this.beanContext = beanContext;

        initDependencies();
    }
}
