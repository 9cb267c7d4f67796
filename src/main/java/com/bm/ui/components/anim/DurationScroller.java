/*
 * Both startScroll overloads pass the field's duration on, in milliseconds, so any duration a
 * caller asks for is replaced.
 */
package com.bm.ui.components.anim;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose scrolls all take one fixed duration, e.g. for ViewPager page changes.
 */
public class DurationScroller extends Scroller {

    /**
     * 250 ms until withDuration changes it; set it before the scroll starts.
     */
    private int duration = 250;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Returns this so the call can chain after the constructor.
     */
    public DurationScroller withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
