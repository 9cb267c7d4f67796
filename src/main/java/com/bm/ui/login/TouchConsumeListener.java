package com.bm.ui.login;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shared touch listener that always reports the touch as consumed, via consumeTouch returning
 * true; set on tickHint, it keeps touches on the hint from reaching views beneath it.
 */
final class TouchConsumeListener implements View.OnTouchListener {
    private static final TouchConsumeListener INSTANCE = new TouchConsumeListener();

    private TouchConsumeListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        return RegisterActivity.callConsumeTouch(view, event);
    }
}
