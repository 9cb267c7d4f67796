/*
 * Extends the update service and changes the thread each step runs on. showDialog is posted to the
 * main looper, while prepareUpdateDialog, doForceUpdate and doUpdate are queued on
 * BackgroundExecutor. Anything those queued steps throw goes to the default uncaught-exception
 * handler. The package-private methods near the end call the base implementations directly, so a
 * caller can run a step on its current thread without that hop.
 */
package com.bm.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bm.data.entity.event.UmengUpdateEvent;
import com.bm.ui.util.UpdateDialog;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class UpdateService_
    extends UpdateService
{

    /**
     * Bound to the main looper explicitly, so showDialog can be called from any thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static UpdateServiceBuilder builder(Context context) {
        return new UpdateServiceBuilder(context);
    }

    @Override
    public void showDialog(final UpdateDialog dialog) {
        // The dialog is shown later on the main thread, so showDialog returns before it appears.
        handler.post(new Runnable() {

            @Override
            public void run() {
                UpdateService_.super.showDialog(dialog);
            }

        }
        );
    }

    @Override
    public void prepareUpdateDialog(final UmengUpdateEvent event) {
        // EventTask keeps the event in a field so the executor thread can pass it on.
        BackgroundExecutor.execute(new EventTask("", 0, "", event));
    }

    @Override
    public void doForceUpdate() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    UpdateService_.super.doForceUpdate();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void doUpdate() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    UpdateService_.super.doUpdate();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    // The task classes (UpdateTask, UpdateRefreshTask, UpdateEventTask, DialogShowRunnable) reach
    // the annotated methods through these, not the posting overrides.
    void runUpdateCheck() {
        super.doUpdate();
    }

    /**
     * Calls the base doForceUpdate without going through the executor.
     */
    void refreshUpdate() {
        super.doForceUpdate();
    }

    void handleUpdateEvent(UmengUpdateEvent event) {
        super.prepareUpdateDialog(event);
    }

    /**
     * Runs showDialog on the calling thread, with no main-looper post.
     */
    void showDialogDirectly(UpdateDialog dialog) {
        super.showDialog(dialog);
    }

    public static class UpdateServiceBuilder
        extends ServiceIntentBuilder<UpdateServiceBuilder>
    {


        public UpdateServiceBuilder(Context context) {
            super(context, UpdateService_.class);
        }

    }

    /**
     * Named counterpart of the anonymous tasks above. It routes errors the same way, but the event
     * arrives as a constructor argument.
     */
    private class EventTask
        extends BackgroundExecutor.Task
    {

        private final UmengUpdateEvent event;

        EventTask(String id, int delay, String tag, final UmengUpdateEvent event) {
            super(id, delay, tag);
            this.event = event;
        }

        @Override
        public void execute() {
            try {
                UpdateService_.super.prepareUpdateDialog(event);
            } catch (Throwable e) {
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        }

    }

}
