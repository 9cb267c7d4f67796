/*
 * Forwards every shared-preference change, with its key, to the AccountCenterActivity it was
 * created for. That activity registers it in initViews, unregisters it in finish and onDestroy,
 * and reacts only to the "unionid" key.
 */
package com.bm.ui.account;

import android.content.SharedPreferences;

final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final AccountCenterActivity activity;

    private PrefChangeListener(
            AccountCenterActivity activity
    ) {
        this.activity = activity;
    }

    public static SharedPreferences.OnSharedPreferenceChangeListener create(
            AccountCenterActivity activity
    ) {
        return new PrefChangeListener(activity);
    }

    @Override
    public void onSharedPreferenceChanged(
            SharedPreferences prefs,
            String s
    ) {
        activity.onPreferenceChanged(prefs, s);
    }

}
