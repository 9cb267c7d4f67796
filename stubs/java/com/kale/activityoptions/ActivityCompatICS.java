// Stand-in for the kale ActivityOptionsICS library (scene transitions below API 21): written from this app's calls.
package com.kale.activityoptions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity with scene-transition options; the started activity runs the transition
 * through TransitionCompat.startTransition.
 */
public class ActivityCompatICS {

    public static final String EXTRA_OPTIONS = "com.kale.activityoptions.options";

    private ActivityCompatICS() {
    }

    public static void startActivity(Activity activity, Intent intent, Bundle options) {
        if (options != null) {
            intent.putExtra(EXTRA_OPTIONS, options);
        }
        activity.startActivity(intent);
        if (options != null) {
            // The shared views move instead of the window.
            activity.overridePendingTransition(0, 0);
        }
    }
}
