// Stand-in for the kale ActivityOptionsICS library (scene transitions below API 21): written from this app's calls.
package com.kale.activityoptions;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.View;

/**
 * Records where each shared view is on screen, with the id of the view that takes its place in
 * the next activity.
 */
public class ActivityOptionsCompatICS {

    public static final String KEY_IDS = "com.kale.activityoptions.ids";
    public static final String KEY_BOUNDS = "com.kale.activityoptions.bounds";

    private final Bundle bundle;

    private ActivityOptionsCompatICS(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * @param sharedElements each view here with the id of its counterpart in the next activity
     */
    @SafeVarargs
    public static ActivityOptionsCompatICS makeSceneTransitionAnimation(Activity activity,
            Pair<View, Integer>... sharedElements) {
        int count = sharedElements == null ? 0 : sharedElements.length;
        int[] ids = new int[count];
        int[] bounds = new int[count * 4];
        int[] location = new int[2];
        for (int i = 0; i < count; i++) {
            View view = sharedElements[i].first;
            ids[i] = sharedElements[i].second;
            view.getLocationOnScreen(location);
            bounds[i * 4] = location[0];
            bounds[i * 4 + 1] = location[1];
            bounds[i * 4 + 2] = view.getWidth();
            bounds[i * 4 + 3] = view.getHeight();
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray(KEY_IDS, ids);
        bundle.putIntArray(KEY_BOUNDS, bounds);
        return new ActivityOptionsCompatICS(bundle);
    }

    public Bundle toBundle() {
        return bundle;
    }
}
