/*
 * Sets up a DoctorFieldsPresenter by hand from an Android Context. It creates doctorService with
 * DefaultDoctorRepository from that Context and stores the Context in the inherited context field.
 */
package com.bm.presentation.booking;

import android.content.Context;

import com.bm.data.repository.DefaultDoctorRepository;

public final class AreaPresenterBase extends DoctorFieldsPresenter {
    private Context boundContext;

    private AreaPresenterBase(Context context) {
        boundContext = context;
        initialize();
    }

    public static AreaPresenterBase create(Context context) {
        return new AreaPresenterBase(context);
    }

    private void initialize() {
        doctorService = DefaultDoctorRepository.create(boundContext);
        context = boundContext;
    }

    public void setContext(Context context) {
        // Each call replaces doctorService with one built from the new Context.
        boundContext = context;
        initialize();
    }
}
