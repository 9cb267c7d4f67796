/*
 * The constructor takes the platform horizontal style and swaps its indeterminate drawable for
 * SweepDrawable, which ProgressBar drives through the Animatable methods. SweepDrawable keeps no
 * timer. While running, each draw places the segment from the time since start and calls
 * invalidateSelf, asking for the next frame.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ProgressBar;

/**
 * Thin horizontal loading bar. While indeterminate, a bright segment sweeps across it from left to
 * right, over and over.
 */
public class SmoothProgressBar extends ProgressBar {

    public SmoothProgressBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setIndeterminateDrawable(new SweepDrawable());
    }

    /**
     * Draws the sweeping segment over a pale track; redraws itself every frame while running.
     */
    static class SweepDrawable extends Drawable implements Animatable {

        private static final long SWEEP_MS = 1200;

        private final Paint trackPaint = new Paint();
        private final Paint barPaint = new Paint();
        /**
         * Uptime when start last began a sweep; the phase is measured from it.
         */
        private long startTime;
        private boolean running;

        SweepDrawable() {
            trackPaint.setColor(Color.rgb(0xFC, 0xD9, 0xE1));
            barPaint.setColor(Color.rgb(0xF0, 0x6E, 0x8C));
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            canvas.drawRect(bounds, trackPaint);
            // Phase within the current sweep: 1800 ms after start gives 1800 % 1200 = 600, so 0.5.
            // When stopped it is 0, which leaves the segment just outside the left edge, so only
            // the track shows.
            float fraction = running ? ((SystemClock.uptimeMillis() - startTime) % SWEEP_MS) / (float) SWEEP_MS : 0f;
            // The segment is a third of the bar wide and enters from beyond the left edge.
            float segment = bounds.width() / 3f;
            // The segment travels the bar's width plus its own, from wholly left of the bar to
            // wholly right: a 300-pixel bar has a 100-pixel segment, and at 0.5 it covers 100 to
            // 200.
            float left = bounds.left - segment + fraction * (bounds.width() + segment);
            // Clamping to the bounds shows only the part of the segment inside the bar as it
            // enters and leaves.
            canvas.drawRect(Math.max(left, bounds.left), bounds.top, Math.min(left + segment, bounds.right),
                    bounds.bottom, barPaint);
            if (running) {
                // Each frame schedules the next one; the chain stops at the first draw after stop.
                invalidateSelf();
            }
        }

        @Override
        public void start() {
            // A second start while running does not restart the sweep.
            if (!running) {
                running = true;
                startTime = SystemClock.uptimeMillis();
                invalidateSelf();
            }
        }

        @Override
        public void stop() {
            running = false;
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public void setAlpha(int alpha) {
            // The alpha applies to both paints, keeping the track and the segment equally faded.
            trackPaint.setAlpha(alpha);
            barPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            trackPaint.setColorFilter(colorFilter);
            barPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // The alpha can be lowered, so the drawable is reported as translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
