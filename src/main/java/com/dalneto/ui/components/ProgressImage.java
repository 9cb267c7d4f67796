/*
 * Draws a circular progress ring over the image: a solid track circle plus a gradient arc whose
 * sweep is progress as a share of max. onSizeChanged sets the center, radius and arc oval from the
 * view size. The first onDraw builds both paints and then calls the width setters, which pull the
 * radius and oval in by half a stroke so the strokes stay inside the view. Width, progress and max
 * setters recompute the sweep and call invalidate, and widths set before the first draw are kept
 * and applied when the paints are built.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProgressImage extends ImageView {

	private static final int FULL_ANGLE = 360;
	/**
	 * 360 / 4 is exactly 90, and Canvas angles run clockwise from three o'clock, so the arc starts
	 * at the bottom of the circle.
	 */
	private static final float START_ANGLE = FULL_ANGLE / 4;
	private Paint backgroundPaint;
	private Paint foregroundPaint;
	private double progress = 0;
	private double max = FULL_ANGLE;
	/**
	 * Set only in updateSweep and read in onDraw, in degrees from 0 up to 360.
	 */
	private float sweepAngle = 0;
	private int backgroundColor = Color.parseColor("#cccccc");
	private int[] gradientColors = new int[] { Color.parseColor("#f787ff"),
			Color.parseColor("#f77070") };
	private PointF center = new PointF();
	private float radius = 0;
	private float backgroundWidth = 5;
	private float foregroundWidth = 5;
	/**
	 * Oval for the foreground arc; once the foreground paint exists it is inset by half the
	 * foreground stroke width.
	 */
	private RectF arcBounds;

	public ProgressImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProgressImage(Context context) {
		this(context, null);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Normally set by onSizeChanged already; this covers a draw that comes before any size
		// change. It must exist before the foreground paint, whose gradient is centered on it.
		if (arcBounds == null) {
			arcBounds = createArcBounds();
		}

		if (backgroundPaint == null) {
			backgroundPaint = createBackgroundPaint();
			// Reapplies the stored width now that the paint exists, which also shrinks the radius
			// by half the stroke.
			setBackgroundWidth(backgroundWidth);
		}

		if (foregroundPaint == null) {
			foregroundPaint = createForegroundPaint();
			// Insets arcBounds by half the stroke, e.g. a 100x100 view with width 5 gives the oval
			// (2.5, 2.5, 97.5, 97.5).
			setForegroundWidth(foregroundWidth);
		}

		// With the STROKE style this draws a ring, not a filled disc.
		canvas.drawCircle(center.x, center.y, radius, backgroundPaint);
		// useCenter is false, so only the curved stroke is drawn, with no lines back to the
		// center.
		canvas.drawArc(arcBounds, START_ANGLE, sweepAngle, false, foregroundPaint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Integer division, so a 101-pixel width puts the center at x = 50.
		center = new PointF(w / 2, h / 2);
		// Raw half-size radius; setBackgroundWidth replaces it with one inset by half the track
		// stroke.
		radius = Math.min(w / 2, h / 2);
		arcBounds = new RectF(0, 0, w, h);
		
	}

	private Paint createBackgroundPaint() {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(backgroundColor);

		return paint;
	}

	private Paint createForegroundPaint() {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);

		// Positions are null, so the colors are spread evenly around the full circle, centered on
		// the arc oval.
		SweepGradient shader = new SweepGradient(arcBounds.centerX(),
				arcBounds.centerY(), gradientColors, null);
		paint.setShader(shader);

		return paint;
	}

	protected RectF createArcBounds() {
		return new RectF(0, 0, getWidth(), getHeight());
	}

	/**
	 * Progress is taken as a share of max and capped at the full ring. Max defaults to 360, so
	 * progress is in degrees until setMax. For example, max 100 and progress 50 draw half a ring.
	 */
	private void updateSweep() {
		sweepAngle = (float) Math.min(progress * FULL_ANGLE / max, FULL_ANGLE);

		invalidate();
	}

	/**
	 * Specifies the width of the background stroke.
	 */
	public void setBackgroundWidth(float width) {
		// Stored even before the paint exists, so onDraw can apply it later.
		backgroundWidth = width;

		if (backgroundPaint != null) {
			backgroundPaint.setStrokeWidth(backgroundWidth);
			// For example, center (50, 50) and width 10 give a radius of 45.
			radius = Math.min(center.x, center.y) - backgroundWidth / 2;

			updateSweep();
		}
	}

	/**
	 * Specifies the width of the foreground (progress) stroke.
	 */
	public void setForegroundWidth(float width) {
		foregroundWidth = width;

		if (foregroundPaint != null) {
			foregroundPaint.setStrokeWidth(foregroundWidth);

			float rectOffset = foregroundWidth / 2;
			// Built fresh from the view size each time, so repeated calls don't stack their
			// insets.
			RectF baseBounds = createArcBounds();
			arcBounds.set(baseBounds.left + rectOffset, baseBounds.top
					+ rectOffset, baseBounds.right - rectOffset,
					baseBounds.bottom - rectOffset);

			updateSweep();
		}
	}

	public void setTrackColor(int color) {
		backgroundColor = color;

		// No invalidate here, so the new color shows on the next draw.
		if (backgroundPaint != null) {
			backgroundPaint.setColor(backgroundColor);
		}
	}

	public void setGradientColors(int[] colors) {
		// A null or empty array keeps the current colors, but the shader is still rebuilt below.
		if (colors != null && colors.length > 0) {
			gradientColors = colors;
		}

		if (foregroundPaint != null) {
			SweepGradient shader = new SweepGradient(arcBounds.centerX(),
					arcBounds.centerY(), gradientColors, null);
			foregroundPaint.setShader(shader);
		}
	}

	public void setMax(int max) {
		this.max = max;
		updateSweep();
	}

	public void setProgress(float progress) {
		this.progress = progress;
		updateSweep();
	}

	public float getProgress() {
		return (float) progress;
	}

	/**
	 * Max is stored as a double, and the cast truncates it.
	 */
	public int getMax() {
		return (int) max;
	}
}
