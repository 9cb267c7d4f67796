/*
 * Round point marker for the chart library. The constructor paints a bitmap once, sized to the
 * given bounds: a filled circle with a white circle of half the radius on top. draw then stamps
 * that bitmap so its middle lands on the stored screen point. PointMarkerBuilder maps a
 * chart-space point to screen space through the ChartConfig given to withConfig, so withConfig
 * must come before setPoint, and setBounds before build.
 */
package com.bm.ui.components.chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import com.lanbelor.jchartlib.element.BaseElement;
import com.lanbelor.jchartlib.element.Drawable2;
import com.lanbelor.jchartlib.element.ElementBuilder;
import com.lanbelor.jchartlib.element.model.ChartConfig;

public class PointMarker extends BaseElement {

    private PointF center;
    private Rect bounds;

    private Bitmap bitmap;

    private PointMarker(PointF center, Rect bounds) {
        this.center = center;
        this.bounds = bounds;
        bitmap = Bitmap.createBitmap(this.bounds.width(), this.bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ff7070"));
        canvas.drawCircle(this.bounds.width() / 2, this.bounds.height() / 2, radius(this.bounds), paint);
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawCircle(this.bounds.width() / 2, this.bounds.height() / 2, radius(this.bounds) / 2, paint);
    }

    /**
     * Half the larger side of the stored bounds, using integer division before the float
     * conversion: 18x18 gives 9, and 17x17 gives 8.
     */
    private float radius(Rect rect) {
        return Math.max(bounds.width(), bounds.height()) / 2;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Shifts the bitmap by the radius so its centre sits on center. An 18x18 marker at (100,
        // 50) is drawn from (91, 41).
        canvas.drawBitmap(bitmap, center.x - radius(bounds), center.y - radius(bounds), null);
        canvas.restore();
    }

    public static class PointMarkerBuilder implements ElementBuilder {

        private ChartConfig projection;
        private PointF point;
        private Rect bounds;

        @Override
        public Drawable2 build() {
            return new PointMarker(point, bounds);
        }

        /**
         * Maps the point at once with the current projection, so the stored screen point does not
         * follow later changes to the config.
         */
        public PointMarkerBuilder setPoint(PointF p1) {
            point = toScreen(p1);
            return this;
        }

        public PointMarkerBuilder setBounds(Rect bounds) {
            this.bounds = bounds;
            return this;
        }

        @Override
        public ElementBuilder withConfig(ChartConfig projection) {
            this.projection = projection;
            return this;
        }

        @Override
        public PointF toScreen(PointF raw) {
            return projection.mapPoint(raw);
        }
    }
}
