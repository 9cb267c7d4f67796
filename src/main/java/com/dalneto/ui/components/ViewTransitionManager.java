/*
 * A single shared instance that connects TransitionCompat callbacks to the app's own listeners.
 * Its constructor registers a view-animation listener and a transition listener, and transition
 * ends come back through ManagerTransitionListener into dispatchTransitionEnd. Item visibility
 * listeners sit in a static list locked on itself. The instance also keeps views paired with
 * integers, which showVisibleViews and hideVisibleViews toggle together.
 */
package com.dalneto.ui.components;

import android.animation.Animator;
import android.os.Handler;
import android.support.v4.util.Pair;
import android.view.View;
import android.view.animation.Animation;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.kale.activityoptions.transition.TransitionCompat;

import java.util.ArrayList;
import java.util.List;

public class ViewTransitionManager {

	/**
	 * Shared by every caller; each access in this class locks on this list.
	 */
	private static final List<ItemVisibilityListener> itemListeners = new ArrayList<ItemVisibilityListener>();

	/**
	 * ManagerTransitionListener checks this list to decide whether transition ends are forwarded
	 * at all.
	 */
	static final List<TransitionCompat.TransitionListener> transitionListeners=new ArrayList<TransitionCompat.TransitionListener>();

	/**
	 * Built when the class initializes, so the TransitionCompat registration in the constructor
	 * happens on the first use of the class.
	 */
	private static final ViewTransitionManager INSTANCE = new ViewTransitionManager();

	private List<Pair<View, Integer>> visibleViews=new ArrayList<Pair<View,Integer>>();

	public interface ItemVisibilityListener {
		void onItemInitView(View itemView, int position);

		boolean onEntered();

		boolean onExited();
	}

	private TransitionCompat.TransitionListener transitionListener=new ManagerTransitionListener(this);

	private TransitionCompat.ViewAnimationListener viewAnimationListener=new ViewTransitionListener(this);

	/**
	 * Returns true as soon as one listener answers true to onEntered, or to onExited when entered
	 * is false; later listeners are not asked.
	 */
	private boolean hasMatchingItem(boolean entered) {
		synchronized (itemListeners) {
		    if (CommonUtils.isCollectionEmpty(itemListeners)) {
		        return false;
		    }
			for (ItemVisibilityListener itemVisibilityListener : itemListeners) {
				if (entered) {
					if (itemVisibilityListener.onEntered()) {
						return true;
					}
				} else if (itemVisibilityListener.onExited()) {
					return true;
				}
			}
		}
		return false;
	}

	private ViewTransitionManager() {
		// Both listeners hold this manager, so their callbacks can reach the package-level
		// dispatch and show/hide methods.
		TransitionCompat.addViewAnimListener(viewAnimationListener);
		TransitionCompat.addListener(transitionListener);
	}

	public static ViewTransitionManager getInstance() {
		return INSTANCE;
	}

	final void dispatchItemInitView(View itemView, int position) {
		synchronized (itemListeners) {
            if (CommonUtils.isCollectionEmpty(itemListeners)) {
                return;
            }
			for (ItemVisibilityListener itemVisibilityListener : itemListeners) {
				itemVisibilityListener.onItemInitView(itemView, position);
			}
		}
	}

	final void dispatchTransitionEnd(Animator animator,Animation animation, boolean enter) {
		synchronized (itemListeners) {
            if (CommonUtils.isCollectionEmpty(itemListeners)) {
                return;
            }
			for (TransitionCompat.TransitionListener transitionListener : transitionListeners) {
				transitionListener.onTransitionEnd(animator, animation, enter);
			}
		}
	}

	public static void addItemListener(ItemVisibilityListener listener) {
		synchronized (itemListeners) {
			itemListeners.add(listener);
		}
	}

	public static void removeItemListener(ItemVisibilityListener listener) {
		synchronized (itemListeners) {
			itemListeners.remove(listener);
		}
	}

	/**
	 * Null pairs are ignored; like clearVisibleViews it locks on the instance and returns this for
	 * chaining.
	 */
	public synchronized ViewTransitionManager addVisibleView(Pair<View,Integer> pair){
		if(pair!=null){
			visibleViews.add(pair);
		}
		return this;
	}

	/**
	 * Only the View of each pair is used; the Integer is carried along for getVisibleViews.
	 */
	final void showVisibleViews(){
        if (CommonUtils.isCollectionEmpty(visibleViews)) {
            return;
        }
		for (Pair<View, Integer> pair : visibleViews) {
			pair.first.setVisibility(View.VISIBLE);
		}
	}

	final void hideVisibleViews(){
        if (CommonUtils.isCollectionEmpty(visibleViews)) {
            return;
        }
		for (Pair<View, Integer> pair : visibleViews) {
			pair.first.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Returns null rather than an empty array when nothing is stored; toArray builds a new array,
	 * so later additions do not appear in it.
	 */
	public Pair<View, Integer>[] getVisibleViews() {
		return CommonUtils.isCollectionEmpty(visibleViews) ? null :
                visibleViews.toArray(new Pair[]{});

	}

	public synchronized ViewTransitionManager clearVisibleViews(){
		visibleViews.clear();
		return this;
	}

	/**
	 * Created during class initialization, so it binds to the Looper of the thread that first uses
	 * the class.
	 */
	static Handler handler=new Handler();

	/**
	 * Only logs each callback and answers false, so it never makes hasMatchingItem return true.
	 */
	public static class LoggingItemVisibilityListener implements ItemVisibilityListener {

		@Override
		public boolean onEntered() {
			Debugger.print("onEntered-----------------------------------");
			return false;
		}

		@Override
		public void onItemInitView(View itemView, int position) {
			Debugger.print("onInitView-----------------------------------");
		}

		@Override
		public boolean onExited() {
			Debugger.print("onExited-----------------------------------");
			return false;
		}
	}

}
