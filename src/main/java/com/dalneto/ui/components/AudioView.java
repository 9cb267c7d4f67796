/*
 * Image view that swaps to a configured drawable while playing and restores the previous one
 * afterwards. startAnimation saves the current drawable and stopAnimation puts it back, so the two
 * calls should be paired in that order.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AudioView extends ImageView {

    /**
     * -1 means no start drawable is set, so startAnimation keeps and animates whatever image is
     * showing.
     */
    private int startResourceId = -1;
    private Drawable defaultDrawable;

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioView(Context context) {
        this(context, null);
    }

    public void setStartResourceId(int id) {
        startResourceId = id;
    }

    public void startAnimation() {
        defaultDrawable = getDrawable();

        if (startResourceId != -1) {
            setImageResource(startResourceId);
        }

        Drawable drawable = getDrawable();

        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }

    }

    public void stopAnimation() {

        Drawable drawable = getDrawable();

        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }

        // If startAnimation never ran, the saved drawable is null and the image is cleared.
        setImageDrawable(defaultDrawable);
    }
}
