/*
 * Circular progress view with a full background ring and a foreground that depends on status. NONE
 * shows only the ring, FULL a complete arc, and PROGRESSING an animated arc driven like a spinner.
 * A rotation animator and a sweep animator update the current angles through the property
 * adapters, and each sweep repeat calls toggleDirection to alternate growing and shrinking.
 * Animation starts when the view is attached or becomes visible, and stops when it is detached or
 * hidden; the running flag makes repeated start and stop calls harmless.
 */
package com.bm.ui.components.circularprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.util.Property;
import com.example.beautifulmumu.R;

/**
 * @remarks 显示动态加载条状态
 */
public class CircularProgressView extends View {

    private static final int DEFAULT_INDEX = 0;

    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private static final Interpolator ACCELERATE_DECELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private ObjectAnimator sweepAnimator;
    private ObjectAnimator globalAngleAnimator;

    private float startAngle;

    private float currentGlobalAngle;
    private float currentSweepAngle;

    private boolean running;

    private final RectF outerBounds = new RectF();
    private final RectF innerBounds = new RectF();

    /**
     * Starts true, so the first sweep cycle grows the arc.
     */
    private boolean forward = true;

    /**
     * Read only in draw. setStatus does not invalidate, so a change shows on the next redraw.
     */
    private Status status = Status.NONE;

    /**
     * When false, only the sweep animates and the arc grows and shrinks without rotating.
     */
    private boolean rotateEnabled = true;
    private boolean fadeGradient = false;

    private Property<CircularProgressView, Float> globalAngleProperty = new ViewGlobalAngleProperty(this, Float.class, "angle");
    private Property<CircularProgressView, Float> sweepAngleProperty = new ViewSweepAngleProperty(this, Float.class, "arc");
    private float borderWidth;
    private int angleAnimationDuration;
    private int sweepAnimationDuration;
    private int miniSweepAngle;
    /**
     * Must hold at least three entries: draw reads indices 0 and 1, and the constructor's gradient
     * reads index 2.
     */
    private int[] colors;
    private int colorIndex;
    private int nextColorIndex;

    private Paint progressPaint;
    private float trackWidth;
    private Paint trackPaint;

    private Paint arcPaint;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read by position in the styleable array, so indices 0 to 6 depend on the
        // order of its declared attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView, defStyle, 0);

        borderWidth = a.getDimension(0,
                getResources().getDimension(R.dimen.circular_default_border_width));
        angleAnimationDuration = a.getInt(3,
                getResources().getInteger(R.integer.circular_default_angleAnimationDurationMillis));
        sweepAnimationDuration = a.getInt(2,
                getResources().getInteger(R.integer.circular_default_sweepAnimationDuration));
        miniSweepAngle = a.getInt(4,
                getResources().getInteger(R.integer.circular_default_miniSweepAngle));
        rotateEnabled = a.getBoolean(5, true);
        fadeGradient = a.getBoolean(6, false);

        int colorsId = a.getResourceId(1, R.array.circular_default_color_sequence);
        // The layout preview uses four fixed colour resources instead of the array resource.
        if (isInEditMode()) {
            colors = new int[4];
            colors[0] = getResources().getColor(R.color.circular_blue);
            colors[1] = getResources().getColor(R.color.circular_green);
            colors[2] = getResources().getColor(R.color.circular_red);
            colors[3] = getResources().getColor(R.color.circular_yellow);
        } else {
            colors = getResources().getIntArray(colorsId);
        }
        a.recycle();

        if (colors == null) {
            colors = new int[]{
                    Color.rgb(18, 136, 86),
                    Color.rgb(20, 249, 147),
                    Color.rgb(163, 229, 102)
            };
        }

        colorIndex = DEFAULT_INDEX;
        nextColorIndex = DEFAULT_INDEX + 1;

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // Track width equals the border width, so innerBounds and outerBounds come out the same.
        trackWidth = borderWidth + 0;
        // Copies taken from progressPaint keep antialias, stroke style and round caps. trackPaint
        // is copied before the border width is set and arcPaint after it, so arcPaint gets
        // borderWidth; neither copy gets the colour or shader set below.
        trackPaint = new Paint(progressPaint);
        trackPaint.setStrokeWidth(trackWidth);
        progressPaint.setStrokeWidth(borderWidth);

        arcPaint = new Paint(progressPaint);

        // set paint color to first color in sequence;
        progressPaint.setColor(colors[colorIndex]);
        // With fadeGradient false, both gradient stops have alpha 0, so the overlay drawn with
        // progressPaint is fully transparent. The gradient runs vertically from y 50 to 200 in
        // view pixels whatever the view size, and is clamped past both ends.
        int alpha = (fadeGradient)? 255 : 0;
        progressPaint.setShader(new LinearGradient(50, 50, 50, 200, withAlpha(colors[2], 0), withAlpha(colors[2], alpha), Shader.TileMode.CLAMP));
        initAnimators();
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    private void startAnimation() {
        // Guarded by running, so the attach and visibility callbacks can both call it without
        // restarting the animators.
        if (isAnimating()) {
            return;
        }

        running = true;
        if (rotateEnabled) {
            globalAngleAnimator.start();
        }
        sweepAnimator.start();
        invalidate();
    }

    private void stopAnimation() {
        if (!isAnimating()) {
            return;
        }

        running = false;
        // rotateEnabled is set only in the constructor, so this cancels the same animators that
        // startAnimation started.
        if (rotateEnabled) {
            globalAngleAnimator.cancel();
        }
        sweepAnimator.cancel();
        invalidate();
    }

    private boolean isAnimating() {
        return running;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any visibility other than VISIBLE, such as INVISIBLE or GONE, stops the animation.
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        startAnimation();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Insets by half the stroke plus 0.5 so round-capped strokes stay inside the view; a 6 px
        // border on a 100 px wide view gives left 3.5 and right 96.5.
        outerBounds.left = borderWidth / 2f + .5f;
        outerBounds.right = w - borderWidth / 2f - .5f;
        outerBounds.top = borderWidth / 2f + .5f;
        outerBounds.bottom = h - borderWidth / 2f - .5f;

        innerBounds.left = trackWidth / 2f + .5f;
        innerBounds.right = w - trackWidth / 2f - .5f;
        innerBounds.top = trackWidth / 2f + .5f;
        innerBounds.bottom = h - trackWidth / 2f - .5f;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The track ring in colors[0] is drawn before super.draw, so it sits under anything the
        // view itself draws. Start -5 with sweep 360 makes a full circle.
        trackPaint.setColor(colors[0]);
        canvas.drawArc(innerBounds, -5, 360, false, trackPaint);
        canvas.restore();
        super.draw(canvas);
        // PROGRESSING and any other value fall through to the animated arc.
        switch (status) {
            case NONE:
                break;
            case FULL:
                arcPaint.setColor(colors[1]);
                canvas.drawArc(outerBounds, -5, 360, false, arcPaint);
                break;
            case PROGRESSING:
            default:
                drawProgressSection(canvas);
                break;
        }
    }

    private void drawProgressSection(Canvas canvas) {
        // With miniSweepAngle 30, the arc grows from 30 to 330 degrees while forward. While
        // backward it shrinks from 330 to 30, with its start moving ahead by the sweep.
        float startSection = currentGlobalAngle - startAngle;
        float sweepSection = currentSweepAngle;
        float drawAngle;
        float drawStart;

        arcPaint.setColor(colors[1]);
        if (forward) {
            drawStart = startSection;
            drawAngle = sweepSection + miniSweepAngle;
        } else {
            drawStart = startSection + sweepSection;
            drawAngle = 360 - sweepSection - miniSweepAngle;
        }

        // Draws a solid arc in colors[1] first, then the same arc again with progressPaint's
        // gradient on top.
        canvas.drawArc(outerBounds, drawStart, drawAngle, false, arcPaint);

        canvas.save();
        canvas.drawArc(outerBounds, drawStart, drawAngle, false, progressPaint);
        canvas.restore();
    }

    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
        float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
        float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
        return Color.argb(255, (int) r, (int) g, (int) b);
    }

    /**
     * Rebuilds the colour from its red, green and blue bytes with the given alpha: 0xFF102030 with
     * alpha 0 becomes 0x00102030.
     */
    private int withAlpha(int color, int alpha) {
        int red = (color & 0xff0000) >> 16;
        int green = (color & 0x00ff00) >> 8;
        int blue = (color & 0x0000ff);
        return Color.argb(alpha, red, green, blue);
    }

    final void toggleDirection() {
        forward = !forward;
        if (forward) {
            // On each turn to forward, both indices advance modulo colors.length (0, 1, 2, 0 for
            // three colours). startAngle moves by 2 * miniSweepAngle so the new growing arc starts
            // where the shrinking one ended.
            colorIndex = ++colorIndex % colors.length;
            nextColorIndex = ++nextColorIndex % colors.length;
            startAngle = (startAngle + miniSweepAngle * 2) % 360;
        }
    }

    private void initAnimators() {
        // Single-value animators start from the property's current value and, with RESTART mode
        // and an infinite repeat count, loop until cancelled.
        globalAngleAnimator = ObjectAnimator.ofFloat(this, globalAngleProperty, 360f);
        globalAngleAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        globalAngleAnimator.setDuration(angleAnimationDuration);
        globalAngleAnimator.setRepeatMode(1);
        globalAngleAnimator.setRepeatCount(-1);

        // The sweep tops out at 360 - 2 * miniSweepAngle, so the drawn arc, with miniSweepAngle
        // added or taken off, stays between miniSweepAngle and 360 - miniSweepAngle.
        sweepAnimator = ObjectAnimator.ofFloat(this, sweepAngleProperty, 360f - (miniSweepAngle * 2));
        sweepAnimator.setInterpolator(ACCELERATE_DECELERATE_INTERPOLATOR);
        sweepAnimator.setDuration(sweepAnimationDuration);
        sweepAnimator.setRepeatMode(1);
        sweepAnimator.setRepeatCount(-1);
        sweepAnimator.addListener(new ViewAnimatorListener(this));
    }

    /**
     * Called by the property adapters on each frame; invalidating makes the view redraw with the
     * new angle.
     */
    public void setCurrentGlobalAngle(float currentGlobalAngle) {
        this.currentGlobalAngle = currentGlobalAngle;
        invalidate();
    }

    public float getCurrentGlobalAngle() {
        return currentGlobalAngle;
    }

    public void setCurrentSweepAngle(float currentSweepAngle) {
        this.currentSweepAngle = currentSweepAngle;
        invalidate();
    }

    public float getCurrentSweepAngle() {
        return currentSweepAngle;
    }

    /**
     * NONE draws only the track ring, FULL a complete arc in colors[1], and PROGRESSING the
     * animated arc.
     */
    public enum Status {
        NONE,
        PROGRESSING,
        FULL
    }
}
