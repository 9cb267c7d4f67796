/*
 * Receives the bound CommunicationService and stores it in the helper's loginService, which makes
 * login() and onResume able to reach it; disconnection leaves the field as it is.
 */
package com.bm.ui.login.helper;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.bm.common.Debugger;
import com.bm.service.CommunicationService;

class ImLoginServiceConnection implements ServiceConnection {

    final ImLoginHelper helper;

    ImLoginServiceConnection(ImLoginHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Debugger.printLevel("ImLoginHelper", "onServiceConnected", Log.INFO);
        // The binder is cast to CommunicationService.LocalBinder, so this connection works only
        // for an in-process CommunicationService binding.
        helper.loginService = ((CommunicationService.LocalBinder) service).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
