/*
 * Injects the app and a DefaultDoctorRepository into the sync service before its onCreate, moves
 * syncContacts onto BackgroundExecutor, and builds intents addressed to this class.
 */
package com.bm.service;

import android.content.Context;

import com.app.shell.BMApplication_;
import com.bm.data.repository.DefaultDoctorRepository;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class ContactSyncService_
    extends ContactSyncService
{


    @Override
    public void onCreate() {
        // Injection runs first, so the base onCreate already sees both fields.
        initInjectedFields();
        super.onCreate();
    }

    public static ContactSyncServiceBuilder builder(Context context) {
        return new ContactSyncServiceBuilder(context);
    }

    private void initInjectedFields() {
        app = BMApplication_.getInstance();
        syncService = DefaultDoctorRepository.create(this);
    }

    @Override
    public void syncContacts() {
        // Returns at once. The base syncContacts runs later on an executor thread, and anything it
        // throws goes to the default uncaught-exception handler instead of reaching the caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    ContactSyncService_.super.syncContacts();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class ContactSyncServiceBuilder
        extends ServiceIntentBuilder<ContactSyncServiceBuilder>
    {


        public ContactSyncServiceBuilder(Context context) {
            super(context, ContactSyncService_.class);
        }

    }

}
