/*
 * Lazily created singleton PluginManager that fills the inherited app and context fields and moves
 * two inherited operations onto other threads. getInstance builds it once from the application
 * context and wires the fields in init. addPlugin is posted to the main looper, so the parent's
 * work runs later on the UI thread. installPlugin runs the parent's version on a background
 * executor and hands any Throwable to the default uncaught-exception handler.
 */
package com.bm.cloud;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.shell.BMApplication_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.osgi.framework.Bundle;

@SuppressLint("DefaultLocale")
public final class CloudServiceImpl extends PluginManager {

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private CloudServiceImpl(Context context) {
        this.context2 = context;
    }

    private static CloudServiceImpl instance;

    private Context context2;

    public static CloudServiceImpl getInstance(Context context) {
        if (instance == null) {
            // The current notifier is swapped out for null while the instance is built and then
            // restored, so construction runs with no notifier installed.
            OnViewChangedNotifier backgroundNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new CloudServiceImpl(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(backgroundNotifier);
        }
        return instance;
    }


    private void init() {
        instance.app = BMApplication_.getInstance();
        instance.context = context2;
    }


    @Override
    public void addPlugin(final Bundle b) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                CloudServiceImpl.super.addPlugin(b);
            }
        });
    }

    @Override
    public void installPlugin(final String name, final String version) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    CloudServiceImpl.super.installPlugin(name, version);
                } catch (Throwable t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
            }
        });


    }
}
