/*
 * Interpolates scale and alpha linearly with distance from the centre, clamped at one page away.
 */
package com.bm.ui.components.anim;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Banner pages shrink and fade as they move away from the centre.
 */
public class BannerPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        // position is 0 for the centred page and -1 or 1 for its neighbours.
        float closeness = 1 - Math.min(Math.abs(position), 1f);
        // Example: position 0.5 gives closeness 0.5, scale 0.95 and alpha 0.8; at one page or more
        // away, 0.9 and 0.6.
        float scale = MIN_SCALE + (1 - MIN_SCALE) * closeness;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * closeness);
    }
}
