/*
 * Builds a BookingPresenter by hand from an Android Context instead of through injection. The
 * constructor and setContext both run initDependencies, which creates a hospital repository for
 * the context and stores the context in the inherited field.
 */
package com.bm.presentation.booking;

import android.content.Context;

import com.bm.data.repository.ContextHospitalRepository;

public final class BookingPresenterImpl extends BookingPresenter {

    private Context beanContext;

    private BookingPresenterImpl(Context beanContext) {
        this.beanContext = beanContext;
        initDependencies();
    }

    public static BookingPresenterImpl create(Context context) {
        return new BookingPresenterImpl(context);
    }

    private void initDependencies() {
        bookingRepository = ContextHospitalRepository.create(beanContext);
        context = beanContext;
    }

    /**
     * Calling again replaces the repository with one made for the new context.
     */
    public void setContext(Context beanContext) {
        this.beanContext = beanContext;

        initDependencies();
    }
}
