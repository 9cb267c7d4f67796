// Stand-in for the JPush SDK's delivery reporter (not served): with no push server, reports are kept on the device.
package cn.jpush.android.service;

import android.content.Context;

import cn.jpush.android.util.JsonCache;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Reporter {
    private Reporter() {
    }

    public static void report(String messageId, int code, Context context) {
        try {
            JsonCache.putReports(context, new JSONArray().put(new JSONObject().put("msg_id", messageId).put("code", code)));
        } catch (Exception ignored) {
            // A report that cannot be written is dropped.
        }
    }
}
