/*
 * Builds a DoctorDetailPresenter by hand. create passes a Context to the private constructor,
 * which stores it and calls injectDependencies to fill the presenter's five collaborator fields
 * with concrete instances built from that context. setContext repeats the injection, so each call
 * replaces every collaborator with fresh instances tied to the new context.
 */
package com.bm.presentation.booking;

import android.content.Context;

import com.bm.data.repository.ContextHospitalRepository;
import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.data.mapper.DoctorMapperFactory;
import com.bm.presentation.model.mapper.ContactRecommendConverterBean;
import com.bm.presentation.model.mapper.DoctorDetailConverterBean;

public final class DoctorDetailPresenterBean extends DoctorDetailPresenter {
    private Context beanContext;

    private DoctorDetailPresenterBean(final Context context) {
        this.beanContext = context;
        // beanContext must be assigned first, since every factory call in injectDependencies reads
        // it.
        this.injectDependencies();
    }

    public static DoctorDetailPresenterBean create(final Context context) {
        return new DoctorDetailPresenterBean(context);
    }

    private void injectDependencies() {
        ((DoctorDetailPresenter) this).contactRemote = ContextHospitalRepository.create(this.beanContext);
        ((DoctorDetailPresenter) this).doctorDetailModel = DoctorDetailConverterBean.create(this.beanContext);
        ((DoctorDetailPresenter) this).doctorRemote = DefaultDoctorRepository.create(this.beanContext);
        ((DoctorDetailPresenter) this).doctorMapper = DoctorMapperFactory.create(this.beanContext);
        ((DoctorDetailPresenter) this).contactRecommendModel = ContactRecommendConverterBean.create(this.beanContext);
        // The inherited context is what applyPriceText and toTimepart use to load strings and
        // weekday names.
        this.context = this.beanContext;
    }

    public void setContext(Context context) {
        this.beanContext = context;
        this.injectDependencies();
    }
}
