// Stand-in for the Umeng update service (not served): answers "no update" unless a test offers a newer version.
package com.umeng.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;

public class UmengUpdateAgent {
    private static final int STATUS_UPDATE = 0;
    private static final int STATUS_NO_UPDATE = 1;
    private static final int ACTION_UPDATE = 5;
    private static final int ACTION_IGNORE = 7;
    private static final String PREFS = "umeng_update";
    private static final String IGNORED_VERSION = "ignored_version";
    private static final String TAG = "UmengUpdateAgent";

    private static UpdateResponse offered;
    private static UmengUpdateListener listener;
    private static boolean autoPopup = true;
    // shows an offered update (the app swaps in its own by reflection on this name)
    private static c e = new c();

    /** For tests: the update the next checks offer; null offers none again. */
    public static void setOfferedUpdate(UpdateResponse response) {
        offered = response;
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    /** Nothing is downloaded here, so there is no download to keep to Wi-Fi. */
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    /** Offers an update unless the user chose to ignore that version. */
    public static void update(Context context) {
        UpdateResponse response = offered;
        boolean ignored = response != null && response.version.equals(
                prefs(context).getString(IGNORED_VERSION, null));
        answer(context, ignored ? null : response);
    }

    /** With nothing to download in the background, the same as update. */
    public static void silentUpdate(Context context) {
        update(context);
    }

    /** Offers an update even if the user chose to ignore that version. */
    public static void forceUpdate(Context context) {
        answer(context, offered);
    }

    private static void answer(Context context, UpdateResponse response) {
        // The listener hears back at once, on the caller's thread, because no server is asked. The
        // Umeng agent answers only after its network check.
        if (listener != null) {
            listener.onUpdateReturned(response == null ? STATUS_NO_UPDATE : STATUS_UPDATE, response);
        }
        if (response != null && autoPopup) {
            e.a(context, response, false, null);
        }
    }

    // the user's answer to the prompt (the app calls this by reflection)
    private static void a(int action, Context context, UpdateResponse response, File apkFile) {
        if (action == ACTION_IGNORE) {
            prefs(context).edit().putString(IGNORED_VERSION, response.version).apply();
        } else if (action == ACTION_UPDATE) {
            Log.i(TAG, "no download source for version " + response.version);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
