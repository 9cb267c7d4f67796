/*
 * Fills the app and loginHelper fields before the base onCreate runs, and offers a builder for
 * intents that target this class.
 */
package com.bm.service;

import android.content.Context;

import com.app.shell.BMApplication_;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class CommunicationService_
    extends CommunicationService
{


    @Override
    public void onCreate() {
        // Must come before super.onCreate, so both fields are set before any start command or
        // login uses them.
        initInjectedFields();
        super.onCreate();
    }

    public static CommunicationServiceBuilder builder(Context context) {
        return new CommunicationServiceBuilder(context);
    }

    private void initInjectedFields() {
        app = BMApplication_.getInstance();
        loginHelper = ServiceHolder.getInstance(this);
    }

    public static class CommunicationServiceBuilder
        extends ServiceIntentBuilder<CommunicationServiceBuilder>
    {


        public CommunicationServiceBuilder(Context context) {
            super(context, CommunicationService_.class);
        }

    }

}
