/*
 * Pre-draw listener that animates a BaseActivity header in before its first draw if it is visible,
 * then removes itself.
 */
package com.bm.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bm.util.Util2;

// Gets informed once when the header is about to be drawn
class HeaderPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final BaseActivity activity;

    HeaderPreDrawListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removed before animating, so later frames do not start the animation again.
        activity.header.getViewTreeObserver().removeOnPreDrawListener(this);
        if(activity.header.getVisibility() == View.VISIBLE) {
            Util2.animateHeaderIn(activity, activity.header);
        }
        return true;
    }

}
