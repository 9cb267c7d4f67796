/*
 * Lazily creates one process-wide RemoteServiceImpl subclass and returns that same object on every
 * later call.
 */
package com.app.shell;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingletonBean extends RemoteServiceImpl {
    private static SingletonBean instance;
    private Context context;

    private SingletonBean(Context context) {
        this.context = context;
    }

    public static SingletonBean getInstance(Context context) {
        if (instance == null) {
            // The current view-change notifier is replaced with null for the duration of
            // construction and init_, then restored.
            OnViewChangedNotifier onViewChangedNotifier_previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Holding the application context means an Activity passed in is not kept alive by the
            // static instance.
            instance = new SingletonBean(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_previousNotifier);
        }
        return instance;
    }

    private void init_() {
    }
}
