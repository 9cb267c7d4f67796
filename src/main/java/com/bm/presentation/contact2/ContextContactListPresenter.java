/*
 * ContactListPresenter subclass built by hand from a Context instead of by annotation injection.
 * The constructor and setContext both run initDependencies. That method rebuilds the converter and
 * the service from the current context and copies the context into the inherited context field.
 */
package com.bm.presentation.contact2;

import android.content.Context;

import com.bm.data.repository.AdvertisingRepositoryBinder;
import com.bm.presentation.model.mapper.BaseConverterFactory;

public final class ContextContactListPresenter extends ContactListPresenter {
    private Context boundContext;

    private ContextContactListPresenter(Context context) {
        this.boundContext = context;
        initDependencies();
    }

    public static ContextContactListPresenter create(Context context) {
        return new ContextContactListPresenter(context);
    }

    private void initDependencies() {
        contactListConverter = BaseConverterFactory.create(boundContext);
        contactListService = AdvertisingRepositoryBinder.create(boundContext);
        context = boundContext;
    }

    /**
     * Replacing the context also replaces both dependencies, so later loadContacts calls use the
     * ones built from this context.
     */
    public void setContext(Context context) {
        this.boundContext = context;
        initDependencies();
    }
}
