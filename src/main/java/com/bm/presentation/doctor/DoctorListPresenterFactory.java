/*
 * Builds a DoctorListPresenter without annotation injection by filling the repository, converter
 * and context fields from a given Android Context.
 */
package com.bm.presentation.doctor;

import android.content.Context;

import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.model.mapper.ContactDoctorConverterBean;

public final class DoctorListPresenterFactory extends DoctorListPresenter {
    private Context appContext;

    private DoctorListPresenterFactory(Context context) {
        this.appContext = context;
        initialize();
    }

    public static DoctorListPresenterFactory of(Context context) {
        return new DoctorListPresenterFactory(context);
    }

    /**
     * Reads appContext, so callers must store the context first, as both the constructor and
     * setContext do.
     */
    private void initialize() {
        this.contactRepository = DefaultDoctorRepository.create(appContext);
        this.modelConverter = ContactDoctorConverterBean.create(appContext);
        this.context = appContext;
    }

    public void setContext(Context context) {
        this.appContext = context;
        initialize();
    }
}
