/*
 * Pre-draw listener that animates a fragment's header in before its first draw if it is visible,
 * then removes itself.
 */
package com.bm.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bm.util.Util2;

/**
 * Gets informed once when the header is about to be drawn
 */
class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final BaseFragment fragment;

    FragmentPreDrawListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first, so the animation starts only on the first pre-draw pass.
        fragment.header.getViewTreeObserver().removeOnPreDrawListener(this);
        if(fragment.header.getVisibility() == View.VISIBLE) {
            Util2.animateHeaderIn(fragment.getActivity(), fragment.header);
        }
        // Returning true lets the current frame draw.
        return true;
    }

}
