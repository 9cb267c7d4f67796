/*
 * Holds only the manager and forwards each callback to one of its methods. The enter flag is never
 * read, so entering and returning transitions hide and show the same views.
 */
package com.dalneto.ui.components;

import android.view.View;

import com.kale.activityoptions.transition.TransitionCompat;

/**
 * Passes the shared views' animation events on to the manager: each shared view is handed to the
 * item listeners before it first moves, and the manager's visible views are hidden while a shared
 * view moves and shown again when it has arrived.
 */
class ViewTransitionListener implements TransitionCompat.ViewAnimationListener {

	final ViewTransitionManager manager;

	ViewTransitionListener(ViewTransitionManager manager) {
		this.manager = manager;
	}

	@Override
	public void onInitAnimationView(View view, int position) {
		manager.dispatchItemInitView(view, position);
	}

	@Override
	public void onViewAnimationStart(View view, boolean enter) {
		// Called for each shared view that starts moving, so with several views the hide is
		// requested once per view.
		manager.hideVisibleViews();
	}

	@Override
	public void onViewAnimationEnd(View view, boolean enter) {
		manager.showVisibleViews();
	}
}
