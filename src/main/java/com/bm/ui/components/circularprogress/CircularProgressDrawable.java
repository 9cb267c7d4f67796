/*
 * Animated indeterminate spinner drawable: one stroked arc that spins while it alternately grows
 * and shrinks. Two repeating animators drive it through the property adapters. One moves
 * globalAngle towards 360 to rotate the arc; the other moves sweepAngle towards 360 minus twice
 * miniSweepAngle, and each repeat of that animator calls toggleDirection through its listener.
 * draw turns the current angles and direction into one drawArc call inside bounds inset by half
 * the stroke.
 */
package com.bm.ui.components.circularprogress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.util.Property;

public class CircularProgressDrawable extends Drawable implements Animatable {

    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    private ObjectAnimator sweepAnimator;
    private ObjectAnimator globalAngleAnimator;

    /**
     * Starts false, so until the first repeat the arc is drawn in its shrinking form.
     */
    private boolean forward;

    /**
     * Offset subtracted from globalAngle. It moves by 2 * miniSweepAngle, modulo 360, each time
     * the direction turns forward.
     */
    private float startAngle;

    private float globalAngle;
    private float sweepAngle;

    private boolean running;

    /**
     * Defaults read by initAnimators inside the constructor; the builder sets its own values and
     * runs initAnimators again.
     */
    private int animationDuration = 2000;
    private int sweepDuration = 600;
    private int miniSweepAngle = 30;

    private final RectF bounds = new RectF();

    private Property<CircularProgressDrawable, Float> globalAngleProperty = new GlobalAngleProperty(this, Float.class, "angle");
    private Property<CircularProgressDrawable, Float> sweepAngleProperty = new SweepAngleProperty(this, Float.class, "arc");

    private float borderWidth;

    private Paint paint;

    public CircularProgressDrawable(int color, float borderWidth) {
        this.borderWidth = borderWidth;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(color);
        initAnimators();
    }

    @Override
    public void draw(Canvas canvas) {
        float startSection = globalAngle - startAngle;
        float sweepSection = sweepAngle;
        float drawAngle = 0f;
        float drawStart = 0f;
        // With miniSweepAngle 30, the sweep runs from 0 to 300. Forward, the arc grows from 30 to
        // 330 degrees from a fixed start. Backward, the start moves ahead by sweepAngle while the
        // length shrinks from 330 to 30, so the tail catches up.
        if (forward) {
            drawStart = startSection;
            drawAngle = sweepSection + miniSweepAngle;
        } else {
            drawStart = startSection + sweepSection;
            drawAngle = 360 - sweepSection - miniSweepAngle;
        }
        canvas.drawArc(bounds, drawStart, drawAngle, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void start() {
        // Does nothing when already running, so a second start does not restart the animators
        // mid-cycle.
        if (isRunning()) {
            return;
        }

        running = true;
        globalAngleAnimator.start();
        sweepAnimator.start();
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!isRunning()) {
            return;
        }

        running = false;
        globalAngleAnimator.cancel();
        sweepAnimator.cancel();
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    final void toggleDirection() {
        forward = !forward;
        // On turning forward, moving startAngle by 60 (with miniSweepAngle 30) keeps the arc in
        // place. The backward phase ends at offset 300 with length 30, and 300 equals -60 modulo
        // 360, which is where the new forward phase begins with the same length.
        if (forward)
            startAngle = (startAngle + miniSweepAngle * 2) % 360;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Insets each side by half the stroke plus 0.5 so the stroke stays inside the drawable; a
        // 4 px border insets by 2.5.
        this.bounds.left = bounds.left + borderWidth / 2f + .5f;
        this.bounds.right = bounds.right - borderWidth / 2f - .5f;
        this.bounds.top = bounds.top + borderWidth / 2f + .5f;
        this.bounds.bottom = bounds.bottom - borderWidth / 2f - .5f;
    }

    /**
     * Reads animationDuration, sweepDuration and miniSweepAngle at the moment it runs, which is
     * inside the constructor and again in the builder's build after it sets them.
     */
    private void initAnimators() {
        // With a single target value, the animator takes its start from the property's current
        // value. RESTART mode and an infinite repeat count loop it until it is cancelled.
        globalAngleAnimator = ObjectAnimator.ofFloat(this, globalAngleProperty, 360f);
        globalAngleAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        globalAngleAnimator.setDuration(animationDuration);
        globalAngleAnimator.setRepeatMode(1);
        globalAngleAnimator.setRepeatCount(-1);

        // The sweep stops at 360 - 2 * miniSweepAngle, which is 300 for 30. With 30 added or
        // removed in draw, the arc then stays between 30 and 330 degrees.
        sweepAnimator = ObjectAnimator.ofFloat(this, sweepAngleProperty, 360f - (miniSweepAngle * 2));
        sweepAnimator.setInterpolator(DECELERATE_INTERPOLATOR);
        sweepAnimator.setDuration(sweepDuration);
        sweepAnimator.setRepeatMode(1);
        sweepAnimator.setRepeatCount(-1);
        // The listener's repeat callback flips the direction at the end of each sweep cycle.
        sweepAnimator.addListener(new DrawableAnimatorListener(this));
    }

    /**
     * Called by the property adapter on each animation frame; invalidating makes the drawable
     * redraw with the new angle.
     */
    public void setGlobalAngle(float angle) {
        globalAngle = angle;
        invalidateSelf();
    }

    public float getGlobalAngle() {
        return globalAngle;
    }

    public void setSweepAngle(float angle) {
        sweepAngle = angle;
        invalidateSelf();
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    /**
     * Collects settings and builds a drawable from them. miniSweepAngle has no setter here, so it
     * stays 30.
     */
    public static final class CircularProgressDrawableBuilder {

        private int animationDuration = 2000;
        private int sweepDuration = 600;
        private int miniSweepAngle = 30;

        private int borderWidth = 4;
        private int color = 0xFF00FF00;

        private CircularProgressDrawable drawable;

        public CircularProgressDrawable build() {
            // The constructor has already made animators from the drawable's defaults. build
            // copies its own values in and calls initAnimators again so that the new animators use
            // them.
            CircularProgressDrawable drawable = new CircularProgressDrawable(color, borderWidth);
            drawable.animationDuration = animationDuration;
            drawable.sweepDuration = sweepDuration;
            drawable.miniSweepAngle = miniSweepAngle;
            drawable.initAnimators();
            return drawable;
        }

        public void setAnimationDuration(int animationDuration) {
            this.animationDuration = animationDuration;
        }

        public void setSweepDuration(int sweepDuration) {
            this.sweepDuration = sweepDuration;
        }

        public void setBorderWidth(int borderWidth) {
            this.borderWidth = borderWidth;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
