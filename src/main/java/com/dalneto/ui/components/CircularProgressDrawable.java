/*
 * Draws a pie-style progress indicator: a full disc in the track color, then a wedge in the
 * progress color whose angle is the progress share of 360 degrees. Colors live in a ConstantState,
 * so copies made through getConstantState carry them, while progress, max and the derived
 * sweepAngle belong to each instance. setProgress and setMax both recompute the wedge and request
 * a redraw. setAlpha scales the base color's alpha into currentColor, which draw, getAlpha and
 * getOpacity all read.
 */
package com.dalneto.ui.components;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class CircularProgressDrawable extends Drawable {

    protected Paint paint;

    protected CircularProgressState state;

    private boolean mutated;

    /**
     * Kept as double so the sweep is not computed by integer division; the getters truncate back
     * to int.
     */
    private double progress = 0;

    /**
     * Starts at 1, so before any setMax a progress of 1 already fills the circle.
     */
    private double max = 1;

    /**
     * 当前进度对应的扇形角度
     */
    int sweepAngle = 0;

    /**
     * 完整的饼所包括的角度，整个四象限总长360度
     */
    static final int FULL_CIRCLE_DEGREES = 360;


    private CircularProgressDrawable(CircularProgressState state) {
        // Copying the given state keeps this instance from editing another drawable's colors; null
        // gives the defaults.
        this.state = new CircularProgressState(state);
        paint = new Paint();
    }

    public CircularProgressDrawable() {
        this(null);
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations() | this.state.changingConfigurations;
    }

    @Override
    public Drawable mutate() {
        // The state is copied only the first time, so later color changes stop reaching drawables
        // that share the original ConstantState.
        if (!this.mutated && super.mutate() == this) {
            this.state = new CircularProgressState(this.state);
            this.mutated = true;
        }
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        int currColor = paint.getColor();
        paint.setColor(state.trackColor);
        // Angle 0 is the right-hand side of the bounds and sweeps run clockwise; useCenter true
        // fills a wedge rather than a ring.
        canvas.drawArc(new RectF(getBounds()), 0, FULL_CIRCLE_DEGREES, true, paint);
        // The wedge is skipped when the progress color's alpha byte is 0, for example after
        // setAlpha(0).
        if (state.currentColor >>> 24 != 0) {
            paint.setColor(state.currentColor);
            canvas.drawArc(new RectF(getBounds()), 0, sweepAngle, true, paint);
        }
        paint.setColor(currColor);
    }

    @Override
    public boolean getPadding(Rect padding) {
        padding.set(5, 5, 5, 5);
        return true;
    }

    public CircularProgressDrawable(int progressColor, int trackColor) {
        this();
        setTrackColor(trackColor);
        setProgressColor(progressColor);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        updateSweep();
    }

    private void updateSweep() {
        // Only the upper bound is clamped, and the clamped value stays even if max is raised
        // later.
        if (progress > max) {
            progress = max;
        }
        // With max 0 the previous sweepAngle is kept. Example: progress 25 of max 100 gives
        // 25*360/100 = 90 degrees; the cast drops fractions, so 1 of 7 gives 51.
        if (max != 0) {
            sweepAngle = (int) (progress * FULL_CIRCLE_DEGREES / max);
        }
        invalidateSelf();
    }

    public void setMax(int max) {
        this.max = max;
        updateSweep();
    }

    public int getProgress() {
        return (int) progress;
    }

    public int getMax() {
        return (int) max;
    }

    public int getProgressColor() {
        return this.state.currentColor;
    }

    public void setProgressColor(int argb) {
        // Base and current are set together, so any alpha applied earlier by setAlpha is replaced
        // by the alpha in argb.
        if (this.state.baseColor != argb || this.state.currentColor != argb) {
            invalidateSelf();
            this.state.currentColor = (this.state.baseColor = argb);
        }
    }

    public void setTrackColor(int argb) {
        if (this.state.trackColor != argb) {
            invalidateSelf();
            this.state.trackColor = argb;
        }
    }

    @SuppressLint("Override")
    @Override
    public int getAlpha() {
        return this.state.currentColor >>> 24;
    }

    @Override
    public int getOpacity() {
        // The three returns separate alpha 0, alpha 255 and partial alpha of the progress color;
        // the track color is not considered.
        switch (this.state.currentColor >>> 24) {
            case 0:
                return -2;
            case 255:
                return -1;
            default:
                return -3;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Maps 0..255 onto 0..256 so the shift by 8 below scales exactly: with base alpha 255,
        // alpha 128 becomes 129 and 129*255>>8 = 128, and 255 stays 255.
        alpha += alpha >> 7;
        alpha = alpha * (this.state.baseColor >>> 24) >> 8;
        int previousColor = this.state.currentColor;
        // Shifting the base color left and back right clears its alpha byte and keeps its RGB; the
        // scaled alpha then goes on top.
        this.state.currentColor = alpha << 24 | this.state.baseColor << 8 >>> 8;
        if (previousColor != this.state.currentColor) {
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public ConstantState getConstantState() {
        this.state.changingConfigurations = getChangingConfigurations();
        return this.state;
    }

    static final class CircularProgressState extends ConstantState {
        int baseColor;

        int changingConfigurations;

        int currentColor;

        int trackColor;

        CircularProgressState(CircularProgressState circularProgressState) {
            // -1 has every bit set, so the default progress color has alpha 255 and its wedge is
            // drawn.
            this.baseColor = -1;
            this.currentColor = -1;
            this.trackColor = -12303292;
            if (circularProgressState != null) {
                this.baseColor = circularProgressState.baseColor;
                this.currentColor = circularProgressState.currentColor;
                this.trackColor = circularProgressState.trackColor;
                this.changingConfigurations = circularProgressState.changingConfigurations;
            }
        }

        @Override
        public Drawable newDrawable() {
            // Only colors travel through the state; the new drawable starts at progress 0 with max
            // 1.
            return new CircularProgressDrawable(this);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new CircularProgressDrawable(this);
        }

        @Override
        public int getChangingConfigurations() {
            return this.changingConfigurations;
        }
    }

}
