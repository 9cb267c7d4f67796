/*
 * Binding callback that gets the contact sync service from its local binder as soon as the service
 * connects and starts a contact sync. Each new connection triggers another sync, and disconnection
 * does nothing.
 */
package com.bm.ui.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bm.service.ContactSyncService;

class ServiceReadyConnection implements ServiceConnection {
    final MainActivity activity;

    ServiceReadyConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ContactSyncService.LocalBinder binder = (ContactSyncService.LocalBinder) service;
        ContactSyncService contactSyncService = binder.getService();
        contactSyncService.syncContacts();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
