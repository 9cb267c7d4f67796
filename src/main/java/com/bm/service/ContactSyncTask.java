/*
 * Background job that runs syncContacts on the given service. Any Throwable is passed to the
 * default uncaught-exception handler instead of leaving execute.
 */
package com.bm.service;

import org.androidannotations.api.BackgroundExecutor;

class ContactSyncTask extends BackgroundExecutor.Task {

    private final ContactSyncService_ service;

    ContactSyncTask(ContactSyncService_ service, String id, int priority, String tag) {
        super(id, priority, tag);
        this.service = service;
    }

    @Override
    public void execute() {
        try {
            service.syncContacts();
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

}
