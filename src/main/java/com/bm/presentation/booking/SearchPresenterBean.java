/*
 * Builds SearchPresenter by hand from a Context: construction and rebind both run initialize,
 * which recreates the mapper and the search repository from the current context and copies that
 * context into the base-class field.
 */
package com.bm.presentation.booking;

import android.content.Context;

import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.model.mapper.DoctorDetailConverterBean;

public final class SearchPresenterBean extends SearchPresenter {
    private Context beanContext;

    private SearchPresenterBean(Context context) {
        this.beanContext = context;
        this.initialize();
    }

    public static SearchPresenterBean create(Context context) {
        return new SearchPresenterBean(context);
    }

    private void initialize() {
        this.modelMapper = DoctorDetailConverterBean.create(this.beanContext);
        this.searchService = DefaultDoctorRepository.create(this.beanContext);
        this.context = this.beanContext;
    }

    public void rebind(Context context) {
        this.beanContext = context;
        this.initialize();
    }
}
