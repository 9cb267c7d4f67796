// Stand-in for the kale ActivityOptionsICS library (scene transitions below API 21): written from this app's calls.
package com.kale.activityoptions.transition;

import android.animation.Animator;
import android.view.animation.Animation;

/**
 * A TransitionCompat.TransitionListener that does nothing, to override in part.
 */
public class TransitionListenerAdapter implements TransitionCompat.TransitionListener {

    @Override
    public void onTransitionEnd(Animator animator, Animation animation, boolean enter) {
    }
}
