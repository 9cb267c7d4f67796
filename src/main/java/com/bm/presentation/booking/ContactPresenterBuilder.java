/*
 * Builds an AreaListPresenter by hand from an Android Context instead of through injection. The
 * constructor and updateContext both rebuild the area model, the repository and the inherited
 * context from the stored Context.
 */
package com.bm.presentation.booking;

import com.bm.data.repository.ContextHospitalRepository;
import com.bm.presentation.model.mapper.AreaConverterFactory;

import android.content.Context;

public final class ContactPresenterBuilder extends AreaListPresenter {
    private Context beanContext;

    private ContactPresenterBuilder(Context context) {
        this.beanContext = context;
        this.initDependencies();
    }

    public static ContactPresenterBuilder newInstance(Context context) {
        return new ContactPresenterBuilder(context);
    }

    /**
     * Every dependency is recreated from beanContext, so after a Context switch no object built
     * from the old one is kept.
     */
    private void initDependencies() {
        this.areaModel = AreaConverterFactory.create(this.beanContext);
        this.areaRepository = ContextHospitalRepository.create(this.beanContext);
        this.context = this.beanContext;
    }

    public void updateContext(Context context) {
        this.beanContext = context;
        this.initDependencies();
    }
}
