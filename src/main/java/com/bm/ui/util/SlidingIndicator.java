/*
 * Animates a target view along a track view so that its centre sits at a point proportional to a
 * position between startPosition and endPosition. Each moveTo starts a TranslateAnimation from the
 * previous offset and stores the new one for the next call.
 */
package com.bm.ui.util;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 滑动指示器
 */
public class SlidingIndicator {
	private View targetView;
    private View trackView;

    private int startPosition = 0;
    private int endPosition = 0;
    private int range = 0;
    private int lastOffset = 0;

    public SlidingIndicator(int startPosition, int endPosition) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.range = endPosition-startPosition;
    }

    public void setTarget(View targetView){
    	this.targetView = targetView;
    }

    public void setTrack(View trackView){
    	this.trackView = trackView;
    }

    public void moveTo(int position){
        // Positions below startPosition are ignored, and positions above endPosition are clamped
        // to it.
        if(targetView != null && trackView != null && position >= startPosition)
        {
            position = position > endPosition ? endPosition:position;

            int offsetLeft = trackView.getLeft();
            // A stored offset of 0 counts as unset, so the animation starts from the track's left
            // edge.
            if(lastOffset == 0){
                lastOffset = offsetLeft;
            }

            int width = trackView.getWidth();
            // Example: track width 600, left 20, range 10, position 5 and target width 40 give
            // 60*5 - 20 + 20 = 300.
            int offset = (int) (((double) width / this.range) * (position-startPosition) - targetView.getWidth() / 2 + offsetLeft);
            TranslateAnimation translate = new TranslateAnimation(
            		TranslateAnimation.ABSOLUTE, lastOffset,
					TranslateAnimation.ABSOLUTE, offset,
					TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f
            );
            // Crossing the full track width takes 2000 ms; for example, 300 px on a 600 px track
            // takes 1000 ms. A zero width gives no duration.
            translate.setDuration(width > 0 ? Math.abs(offset - lastOffset) * 2000 / width : 0);
            translate.setInterpolator(new AccelerateDecelerateInterpolator());
            // fillAfter keeps the view drawn at its end point while its layout position stays the
            // same, so offsets remain measured from the original left.
            translate.setFillAfter(true);

            lastOffset = offset;
            targetView.startAnimation(translate);
        }
    }
}
