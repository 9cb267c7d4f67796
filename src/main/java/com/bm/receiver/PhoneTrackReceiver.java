/*
 * Watches phone-state broadcasts. When a call goes off-hook, it hands the number to trackCall.
 * When a call rings while the shared static stack holds at least one entry, it posts a PhoneEvent
 * with state 1 on the default EventBus. pushCall and popCall change that stack under its own lock,
 * so ringing events are forwarded only while pushes outnumber pops.
 */
package com.bm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.bm.data.entity.event.PhoneEvent;

import de.greenrobot.event.EventBus;

import java.util.Stack;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EReceiver;
import org.androidannotations.annotations.SystemService;

@EReceiver
public class PhoneTrackReceiver extends BroadcastReceiver {
    private static final String TAG = "PhoneTrackReceiver";

    /**
     * Shared by every receiver instance; onReceive reads only its size, so the stored ids never
     * affect an event.
     */
    private static Stack<String> callStack = new Stack<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String number = null;

        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
            number = intent.getStringExtra("incoming_number");


            switch (telephonyManager.getCallState()) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (isTrackable(number))
                        trackCall(number);

                    break;

                case TelephonyManager.CALL_STATE_RINGING:
                    if (isTrackable(number) && callStack.size() > 0) {
                        PhoneEvent event = new PhoneEvent();
                        event.setPhone(number);
                        event.setState(1);
                        EventBus.getDefault().post(event);
                    }

                    break;


            }
        }
    }

    /**
     * Filled in by the subclass before onReceive runs; the switch reads the call state from here,
     * not from the intent.
     */
    @SystemService
    protected TelephonyManager telephonyManager;

    @Background
    protected void trackCall(String number) {

    }

    private boolean isTrackable(String number) {

        return true;
    }

    public static void pushCall(String repId) {
        synchronized (callStack) {
            callStack.push(repId);
        }
    }

    /**
     * Stack.pop throws EmptyStackException on an empty stack, so each call must follow an earlier
     * pushCall.
     */
    public static void popCall(String repId) {
        synchronized (callStack) {
            callStack.pop();
        }
    }
}
