/*
 * DoctorContactPresenter subclass built by hand from a Context instead of by annotation injection.
 * Its constructor and setContext both call initDependencies. That method recreates contactService
 * and contactModelConverter from the bound context and stores the context in the inherited context
 * field.
 */
package com.bm.presentation.contact2;

import android.content.Context;

import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.presentation.model.mapper.ContactDoctorConverterBean;

public final class ContextDoctorContactPresenter extends DoctorContactPresenter {
    private Context boundContext;

    private ContextDoctorContactPresenter(Context context) {
        this.boundContext = context;
        initDependencies();
    }

    public static ContextDoctorContactPresenter create(Context context) {
        return new ContextDoctorContactPresenter(context);
    }

    private void initDependencies() {
        contactService = DefaultDoctorRepository.create(boundContext);
        contactModelConverter = ContactDoctorConverterBean.create(boundContext);
        context = boundContext;
    }

    /**
     * Later loadContacts and deleteContact calls read the fields again, so they pick up the
     * service and converter built from this context.
     */
    public void setContext(Context context) {
        this.boundContext = context;
        initDependencies();
    }
}
