/*
 * Coalesces layout events: each one cancels the pending LayoutRunnable and reposts it, so
 * resizeContent runs once per burst.
 */
package com.bm.ui.util;

import android.view.ViewTreeObserver;

class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final KeyboardResizer owner;

    LayoutChangeListener(KeyboardResizer aThis) {
        owner = aThis;
    }

    @Override
    public void onGlobalLayout() {
        owner.handler.removeCallbacks(owner.layoutRunnable);
        owner.handler.post(owner.layoutRunnable);
    }
}
