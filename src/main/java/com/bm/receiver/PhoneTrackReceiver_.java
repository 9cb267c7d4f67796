/*
 * Supplies the TelephonyManager before each broadcast is handled, and runs trackCall on
 * BackgroundExecutor instead of the caller's thread.
 */
package com.bm.receiver;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.androidannotations.api.BackgroundExecutor;

public final class PhoneTrackReceiver_
    extends PhoneTrackReceiver
{


    private void initTelephonyManager(Context context) {
        telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run before super.onReceive, whose switch reads telephonyManager.
        initTelephonyManager(context);
        super.onReceive(context, intent);
    }

    @Override
    public void trackCall(final String phone) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PhoneTrackReceiver_.super.trackCall(phone);
                } catch (Throwable e) {
                    // Errors from the background call go to the default uncaught-exception handler
                    // instead of being lost on the executor thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }
}
