/*
 * Creates a DoctorAddPresenterA without AndroidAnnotations injection. The mapper, both
 * repositories and the inherited context are filled from an Android Context through their create
 * factories. updateContext stores a new Context and rebuilds all of them, so none keeps the
 * previous one.
 */
package com.bm.presentation.booking;

import com.bm.data.repository.ContextHospitalRepository;
import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.model.mapper.DoctorDetailConverterBean;

import android.content.Context;

public final class DoctorAddPresenterBuilder extends DoctorAddPresenterA {
    private Context beanContext;

    private DoctorAddPresenterBuilder(Context context) {
        this.beanContext = context;
        this.initDependencies();
    }

    public static DoctorAddPresenterBuilder newInstance(Context context) {
        return new DoctorAddPresenterBuilder(context);
    }

    private void initDependencies() {
        this.doctorMapper = DoctorDetailConverterBean.create(this.beanContext);
        // These repositories come from ContextHospitalRepository and DefaultDoctorRepository, not
        // from the classes named in the superclass's @Bean annotations.
        this.contactRepository = ContextHospitalRepository.create(this.beanContext);
        this.friendRepository = DefaultDoctorRepository.create(this.beanContext);
        this.context = this.beanContext;
    }

    public void updateContext(Context context) {
        this.beanContext = context;
        this.initDependencies();
    }
}
