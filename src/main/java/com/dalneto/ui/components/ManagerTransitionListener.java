/*
 * Receives transition-end events and passes them to the ViewTransitionManager's
 * dispatchTransitionEnd, but only while the manager's shared transitionListeners list holds at
 * least one entry.
 */
package com.dalneto.ui.components;

import android.animation.Animator;
import android.view.animation.Animation;

import com.bm.common.CommonUtils;
import com.kale.activityoptions.transition.TransitionListenerAdapter;

class ManagerTransitionListener extends TransitionListenerAdapter {
	
   final ViewTransitionManager manager;

   ManagerTransitionListener(ViewTransitionManager _manager){
	   manager=_manager;
   }
   
	@Override
	public void onTransitionEnd(Animator animator, Animation animation, boolean enter) {
		// The adapter's own handling runs before the forwarding check.
		super.onTransitionEnd(animator, animation, enter);
        if (CommonUtils.isCollectionEmpty(ViewTransitionManager.transitionListeners)) {
            return;
        }
		manager.dispatchTransitionEnd(animator, animation, enter);
	}

}
