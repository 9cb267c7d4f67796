/*
 * Singleton head-click provider for the IM profile layer; createIntent only delegates to
 * OpenImManager.onDoctorContactClick, which posts a doctor-detail event for doctor accounts and
 * returns null.
 */
package com.bm.service;

import android.content.Context;
import android.content.Intent;

import com.bm.net.im.profile.IntentProvider;

final class ContactIntentProvider implements IntentProvider {
    private static final ContactIntentProvider INSTANCE = new ContactIntentProvider();

    private ContactIntentProvider() {}

    public static IntentProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public Intent createIntent(Context context, String userId, String appKey) {
        return OpenImManager.onDoctorContactClick(context, userId, appKey);
    }
}
