// Stand-in for the JPush SDK's settings reader (not served): reads the "jpush" shared preferences.
package cn.jpush.android.util;

import android.content.Context;

public final class Prefs {
    private Prefs() {
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return PreferenceStore.prefs(context).getInt(key, defaultValue);
    }
}
