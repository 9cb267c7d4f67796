/*
 * Background-executor task that calls handleUpdateEvent on the captured UpdateService_ with the
 * captured event.
 */
package com.bm.service;

import com.bm.data.entity.event.UmengUpdateEvent;

import org.androidannotations.api.BackgroundExecutor;

class UpdateEventTask extends BackgroundExecutor.Task {
    final UpdateService_ service;
    final UmengUpdateEvent event;

    UpdateEventTask(UpdateService_ service, String id, int delay, String tag, UmengUpdateEvent event) {
        super(id, delay, tag);
        this.service = service;
        this.event = event;
    }

    @Override
    public void execute() {
        try {
            service.handleUpdateEvent(event);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
