/*
 * Every addView overload reaches the three-argument one, where a FoldAnimator added as second or
 * later child starts unfolding at once. Back looks for the fragment whose view is the top child,
 * folds that child and removes the fragment only when the fold ends; setFragmentManager must be
 * called first or Back is never handled.
 */
package com.bm.ui.components.anim;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Fragment container that unfolds each page added on top of the first one from the fold line
 * (see setFoldCenter), and on Back folds the top page away and removes its fragment.
 */
public class FoldLayout extends FrameLayout {

    private FragmentManager fragmentManager;
    private int foldCenter;

    public FoldLayout(Context context) {
        super(context);
    }

    public FoldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Vertical position, in pixels from the top of this layout, of the line the next page unfolds
     * from.
     */
    public void setFoldCenter(int foldCenter) {
        this.foldCenter = foldCenter;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The first child is never animated, and views other than FoldAnimator appear without
        // animation.
        if (getChildCount() > 1 && child instanceof FoldAnimator) {
            ((FoldAnimator) child).unfold(foldCenter);
        }
    }

    /**
     * Folds away the page on top of the first one, if any.
     *
     * @return false when there is no such page, so the caller handles Back itself
     */
    public boolean handleBackPressed() {
        if (fragmentManager == null || getChildCount() < 2) {
            return false;
        }
        View top = getChildAt(getChildCount() - 1);
        // The fragment's own view must be the top child, so its root must be the FoldAnimator for
        // the fold to play.
        final Fragment fragment = findFragment(top);
        if (fragment == null) {
            return false;
        }
        // commitAllowingStateLoss keeps a removal that lands after the state is saved from
        // throwing.
        Runnable remove = () -> fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        if (top instanceof FoldAnimator) {
            ((FoldAnimator) top).fold(remove);
        } else {
            remove.run();
        }
        return true;
    }

    private Fragment findFragment(View view) {
        // Entries of the list can be null, hence the check.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null && fragment.getView() == view) {
                return fragment;
            }
        }
        return null;
    }
}
