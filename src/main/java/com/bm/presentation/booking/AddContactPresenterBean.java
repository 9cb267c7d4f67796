/*
 * Builds AddContactPresenter by hand from a Context: the private constructor stores it, and
 * initialize assigns all three collaborators and the base-class context from it in place of the
 * @Bean injection.
 */
package com.bm.presentation.booking;

import android.content.Context;

import com.bm.data.repository.ContextHospitalRepository;
import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.model.mapper.DoctorDetailConverterBean;

public final class AddContactPresenterBean extends AddContactPresenter {
    private Context beanContext;

    private AddContactPresenterBean(Context context) {
        this.beanContext = context;
        this.initialize();
    }

    public static AddContactPresenterBean create(Context context) {
        return new AddContactPresenterBean(context);
    }

    private void initialize() {
        this.contactRepository = DefaultDoctorRepository.create(this.beanContext);
        this.detailMapper = DoctorDetailConverterBean.create(this.beanContext);
        this.contactService = ContextHospitalRepository.create(this.beanContext);
        this.context = this.beanContext;
    }

    /**
     * Replaces the stored context and rebuilds every collaborator, so the previously created
     * instances are no longer referenced by this presenter.
     */
    public void rebind(Context context) {
        this.beanContext = context;
        this.initialize();
    }
}
