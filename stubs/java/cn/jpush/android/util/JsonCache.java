// Stand-in for the JPush SDK's report cache (not served): JSON kept as text in the "jpush" shared preferences.
package cn.jpush.android.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCache {
    private static final String RECORD_SIZE = "record_size";
    private static final String REPORTS = "reports";

    private JsonCache() {
    }

    /** Null when nothing (or no valid JSON) is stored under the key. */
    public static JSONObject get(Context context, String key) {
        String text = PreferenceStore.prefs(context).getString(key, null);
        try {
            return text == null ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /** A null value removes the entry. */
    public static void put(Context context, String key, JSONObject value) {
        if (value == null) {
            PreferenceStore.prefs(context).edit().remove(key).apply();
        } else {
            PreferenceStore.prefs(context).edit().putString(key, value.toString()).apply();
        }
    }

    public static void putRecordSize(Context context, int size) {
        PreferenceStore.prefs(context).edit().putInt(RECORD_SIZE, size).apply();
    }

    /** Appends the reports to those waiting to be sent (there is no push server to send them to). */
    public static void putReports(Context context, JSONArray reports) {
        JSONArray all;
        try {
            all = new JSONArray(PreferenceStore.prefs(context).getString(REPORTS, "[]"));
        } catch (JSONException e) {
            all = new JSONArray();
        }
        for (int i = 0; reports != null && i < reports.length(); i++) {
            all.put(reports.opt(i));
        }
        PreferenceStore.prefs(context).edit().putString(REPORTS, all.toString()).apply();
    }
}
