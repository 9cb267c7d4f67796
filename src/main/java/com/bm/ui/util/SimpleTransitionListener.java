/*
 * Implements Transition.TransitionListener with all five callbacks empty. TargetApi only quiets
 * the lint check and does not stop the class loading on older devices, so callers still check the
 * version.
 */
package com.bm.ui.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Transition;

/**
 * Transition listener (API 19+) that does nothing; subclasses override only the callbacks they
 * need.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class SimpleTransitionListener implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
