/*
 * Gesture callback that treats a single tap anywhere on the detail WebView as a back press on the
 * hosting activity, then returns the default tap result.
 */
package com.bm.ui.cog;

import android.view.GestureDetector;
import android.view.MotionEvent;

class BackTapListener extends GestureDetector.SimpleOnGestureListener {

    private final CogDetailFragment fragment;

    BackTapListener(CogDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        fragment.getActivity().onBackPressed();
        return super.onSingleTapUp(e);
    }
}
