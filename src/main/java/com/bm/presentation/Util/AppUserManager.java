/*
 * Singleton form of UserManager that is built and wired by hand instead of by the annotation
 * framework. getInstance creates the single instance lazily from the application context, fills
 * the inherited app and service fields, and then runs onInit so the manager registers on the event
 * bus.
 */
package com.bm.presentation.Util;

import android.content.Context;

import com.app.shell.BMApplication_;
import com.bm.data.repository.UserRepositoryBinder;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * DefaultUser manager
 */
public final class AppUserManager extends UserManager {

    /**
     * Application context
     */
    private Context appContext;


    private static AppUserManager instance;

    public static AppUserManager getInstance(Context context) {
        if(instance == null) {
            // The current view-change notifier is swapped for null while the manager is
            // constructed, and the saved notifier is put back afterwards, so construction does not
            // report to whichever notifier is active.
            final OnViewChangedNotifier notifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new AppUserManager(context.getApplicationContext());
            instance.initDependencies();
            OnViewChangedNotifier.replaceNotifier(notifier);

        }
        return instance;
    }

    private AppUserManager(Context context) {
        this.appContext = context;
    }

    private void initDependencies() {
        app = BMApplication_.getInstance();
        service = UserRepositoryBinder.create(appContext);

        onInit();
    }
}
