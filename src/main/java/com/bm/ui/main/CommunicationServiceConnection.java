/*
 * Binding callback that stores the connected communication service on the activity's
 * networkMonitor field; disconnection leaves that field unchanged.
 */
package com.bm.ui.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bm.common.Debugger;
import com.bm.service.CommunicationService;

class CommunicationServiceConnection implements ServiceConnection {
    final MainActivity activity;

    CommunicationServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Debugger.printLevel("MainActivity", "bind communication service success", 4);
        // The cast assumes the binder is CommunicationService's LocalBinder; a binder of any other
        // type would throw ClassCastException here.
        CommunicationService.LocalBinder binder = (CommunicationService.LocalBinder) service;
        activity.networkMonitor = binder.getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
