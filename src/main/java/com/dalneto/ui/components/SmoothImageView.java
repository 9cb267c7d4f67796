/*
 * fraction drives the whole effect. animateTo animates it and invalidates on each frame. onDraw,
 * while state is not 0, draws the drawable itself, clipped to a box between the thumbnail
 * rectangle and the fitted rectangle, over a black backdrop. transformIn only marks a start, and
 * the first drawable frame launches the animation. When it ends, the listener gets the mode; after
 * an in-transform state returns to 0 and PhotoView draws normally again.
 */
package com.dalneto.ui.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * Zoomable image that can grow out of a thumbnail's place on screen into the full view
 * (transformIn) and shrink back into it (transformOut). The thumbnail is shown cropped to its
 * box, the full image fitted to the view.
 */
public class SmoothImageView extends PhotoView {

    /**
     * State 0, the default, means no transform and PhotoView's own drawing.
     */
    public static final int STATE_TRANSFORM_IN = 1;
    public static final int STATE_TRANSFORM_OUT = 2;

    private static final long DURATION_MS = 300;

    public interface OnTransformListener {
        void onTransformComplete(int mode);
    }

    private final RectF originalRect = new RectF();
    private OnTransformListener transformListener;
    /** 0 when the image sits in the thumbnail box, 1 when it fills the view. */
    private float fraction = 1f;
    private int state = 0;
    /**
     * Set by transformIn and cleared by the first onDraw able to draw the transform, which then
     * starts the animation.
     */
    private boolean pendingIn;
    /**
     * True from either transform call until its animation ends.
     */
    private boolean transformStarted;

    public SmoothImageView(Context context) {
        this(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The thumbnail's size and its position on the screen, in pixels.
     */
    public void setOriginalInfo(int width, int height, int x, int y) {
        // Screen coordinates; onDraw subtracts this view's own screen position, so callers need
        // not convert.
        originalRect.set(x, y, x + width, y + height);
    }

    public void setOnTransformListener(OnTransformListener listener) {
        this.transformListener = listener;
    }

    public boolean isTransformStarted() {
        return transformStarted;
    }

    /**
     * Starts once the image is there, which may be after it has loaded.
     */
    public void transformIn() {
        state = STATE_TRANSFORM_IN;
        // Starting at 0 puts the first drawn frame exactly over the thumbnail before any animation
        // runs.
        fraction = 0f;
        transformStarted = true;
        pendingIn = true;
        invalidate();
    }

    public void transformOut() {
        state = STATE_TRANSFORM_OUT;
        transformStarted = true;
        // Runs from the current fraction, normally 1, down to 0, without waiting for the image the
        // way transformIn does.
        animateTo(0f);
    }

    private void animateTo(float target) {
        ValueAnimator animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> {
            fraction = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The state is read when the animation ends, so the reported mode is whatever
                // transform is current at that moment.
                int mode = state;
                transformStarted = false;
                if (mode == STATE_TRANSFORM_IN) {
                    // Only an in-transform returns to normal drawing; after an out-transform the
                    // state stays put and the final frame, at fraction 0, remains.
                    state = 0;
                    invalidate();
                }
                if (transformListener != null) {
                    transformListener.onTransformComplete(mode);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Without a drawable with positive size, or before layout, nothing can be scaled, so
        // PhotoView draws instead and a pending start waits.
        if (state == 0 || drawable == null || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0 || getWidth() == 0) {
            super.onDraw(canvas);
            return;
        }
        if (pendingIn) {
            pendingIn = false;
            // Starting here, rather than in transformIn, ensures the image and the view size are
            // known when the animation begins.
            animateTo(1f);
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        int[] location = new int[2];
        getLocationOnScreen(location);
        RectF from = new RectF(originalRect);
        // Converts the thumbnail box from screen coordinates into this view's coordinates.
        from.offset(-location[0], -location[1]);
        // Fit scale: a 1000x500 image in a 1080x1920 view gives min(1.08, 3.84) = 1.08, so the
        // target box is 1080x540, offset 690 from the top.
        float fitScale = Math.min(getWidth() / dw, getHeight() / dh);
        RectF to = new RectF(0, 0, dw * fitScale, dh * fitScale);
        to.offset((getWidth() - to.width()) / 2, (getHeight() - to.height()) / 2);
        // The larger ratio makes the image cover the whole thumbnail box: a 200x200 box gives
        // max(0.2, 0.4) = 0.4, so the image is drawn 400x200 and clipped to 200x200.
        float cropScale = Math.max(from.width() / dw, from.height() / dh);

        RectF clip = new RectF(lerp(from.left, to.left), lerp(from.top, to.top),
                lerp(from.right, to.right), lerp(from.bottom, to.bottom));
        float scale = lerp(cropScale, fitScale);
        // The backdrop goes from clear at the thumbnail to opaque black at full view; at fraction
        // 0.5 its alpha is 127.
        canvas.drawColor(Color.argb((int) (255 * fraction), 0, 0, 0));
        canvas.save();
        canvas.clipRect(clip);
        // Centres the scaled image on the clip box, so any excess is cut evenly from both sides.
        canvas.translate(clip.centerX() - dw * scale / 2, clip.centerY() - dh * scale / 2);
        canvas.scale(scale, scale);
        drawable.draw(canvas);
        canvas.restore();
    }

    private float lerp(float start, float end) {
        // Interpolates linearly with the current fraction: 0 gives start, 1 gives end.
        return start + (end - start) * fraction;
    }
}
