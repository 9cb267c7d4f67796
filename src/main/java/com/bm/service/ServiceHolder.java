/*
 * Lazily builds one process-wide OpenImManager subclass bound to the application context and fills
 * the inherited dependency fields before returning it.
 */
package com.bm.service;

import android.content.Context;

import com.bm.data.repository.DefaultDoctorRepository;
import com.bm.net.im.contact.ContactManager;
import com.bm.util.NotificationSettingsInstance;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ServiceHolder extends OpenImManager {
    private static ServiceHolder instance;

    private Context appContext;

    private ServiceHolder(Context context) {
        this.appContext = context;
    }

    public static ServiceHolder getInstance(Context context) {
        // Later calls ignore their context argument and return the first instance.
        if (instance == null) {
            // The active AndroidAnnotations view-change notifier is cleared while the instance and
            // its dependencies are built, then the previous notifier is put back.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored instead of the caller's, so a passed Activity is
            // not retained.
            instance = new ServiceHolder(context.getApplicationContext());
            instance.initDependencies();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void initDependencies() {
        notificationSettings = NotificationSettingsInstance.getInstance(appContext);
        contactLoader = ContactManager.create(appContext);
        healthApi = DefaultDoctorRepository.create(appContext);
        context = appContext;
    }
}
