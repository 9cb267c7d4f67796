/*
 * Animates only its own vertical scale around a pivot: unfold goes from 0 to 1 around the fold
 * line, fold goes from 1 back to 0 and then runs the given action.
 */
package com.bm.ui.components.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps a page so that {@link FoldLayout} can unfold it from a horizontal fold line and fold it
 * back into that line.
 */
public class FoldAnimator extends FrameLayout {

    private static final long DURATION_MS = 400;

    /**
     * Pixels from this view's top, used as the pivot; unfold replaces it.
     */
    private int foldCenter;
    /**
     * false: the page opens from the fold line outwards; true: it opens downwards from its top
     * edge.
     */
    private boolean reversed;

    public FoldAnimator(Context context, View content, int foldCenter) {
        super(context);
        this.foldCenter = foldCenter;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    void unfold(int foldCenter) {
        this.foldCenter = foldCenter;
        play(0f, 1f, null);
    }

    void fold(Runnable endAction) {
        play(1f, 0f, endAction);
    }

    private void play(float from, float to, final Runnable endAction) {
        // The pivot is set on each run, so a later setReversed or new fold line takes effect on
        // the next animation.
        setPivotY(reversed ? 0 : foldCenter);
        setScaleY(from);
        animate().scaleY(to).setDuration(DURATION_MS).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view's animator is shared, so the listener is cleared to keep it from firing
                // on later animations.
                animate().setListener(null);
                if (endAction != null) {
                    endAction.run();
                }
            }
        }).start();
    }
}
