/*
 * Enter-transition listener used on API 21 and up: when the window's enter transition ends, it
 * calls onExited on the activity's shared transitionCallback.
 */
package com.bm.ui.communication;

import android.transition.Transition;

import com.bm.ui.util.SimpleTransitionListener;

class DoctorInfoTransitionListener extends SimpleTransitionListener {

    final DoctorInfoDetailActivity activity;

    DoctorInfoTransitionListener(DoctorInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        ((DoctorInfoDetailActivity) activity).transitionCallback.onExited();
    }

}
