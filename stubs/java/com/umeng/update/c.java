// Stand-in for the Umeng update service (not served): shows an offered update; the app puts its own dialog in its place.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class c {
    public void a(Context context, UpdateResponse response, boolean isSilent, File apkFile) {
        Log.i("UmengUpdateAgent", "update offered: " + response.version);
    }
}
