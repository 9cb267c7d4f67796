/*
 * LabelBuilder turns a LabelShape into a LabelElement. It copies the shape's paint and sets its
 * size and alignment, makes a box paint in the config's label background colour, and maps the
 * position through ChartConfig.mapPoint. withConfig must be called before build, which reads
 * config. draw then measures the text and paints the box and the text over it.
 */
package com.lanbelor.jchartlib.element;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lanbelor.jchartlib.CoordinateSystem;
import com.lanbelor.jchartlib.element.model.ChartConfig;
import com.lanbelor.jchartlib.element.model.LabelShape;

/**
 * An axis label: its text on a box of the chart's label background colour, centred vertically on
 * its point. With an X_LEFT coordinate type the text starts at the point, with X_RIGHT it ends
 * there, otherwise it is centred on it.
 */
public class LabelElement extends BaseElement {

    /**
     * Pixels added around the text on all four sides of the box.
     */
    private static final float BOX_PADDING = 4f;

    private final String text;
    /**
     * Already in screen coordinates; build maps it before construction.
     */
    private final PointF position;
    private final Paint textPaint;
    private final Paint boxPaint;

    private LabelElement(String text, PointF position, Paint textPaint, Paint boxPaint) {
        this.text = text;
        this.position = position;
        this.textPaint = textPaint;
        this.boxPaint = boxPaint;
    }

    @Override
    public void draw(Canvas canvas) {
        float width = textPaint.measureText(text);
        float left;
        // Finds the text's left edge from its alignment: text 60 wide at x = 100 starts at 100 for
        // LEFT, 40 for RIGHT and 70 for CENTER.
        if (textPaint.getTextAlign() == Paint.Align.LEFT) {
            left = position.x;
        } else if (textPaint.getTextAlign() == Paint.Align.RIGHT) {
            left = position.x - width;
        } else {
            left = position.x - width / 2;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Puts the middle of the ascent–descent span on position.y. Ascent is negative, so ascent
        // -20 and descent 5 at y = 100 give baseline 107.5, and the text spans 87.5 to 112.5.
        float baseline = position.y - (metrics.ascent + metrics.descent) / 2;
        // The box is drawn first so that the text lies on top of it.
        canvas.drawRect(new RectF(left - BOX_PADDING, baseline + metrics.ascent - BOX_PADDING,
                left + width + BOX_PADDING, baseline + metrics.descent + BOX_PADDING), boxPaint);
        // Drawn at position.x rather than left, because the paint's alignment already places the
        // text where left was computed.
        canvas.drawText(text, position.x, baseline, textPaint);
    }

    public static class LabelBuilder implements ElementBuilder {
        private final LabelShape shape;
        private ChartConfig config;

        public LabelBuilder(LabelShape shape) {
            this.shape = shape;
        }

        @Override
        public ElementBuilder withConfig(ChartConfig config) {
            this.config = config;
            return this;
        }

        @Override
        public Drawable2 build() {
            // The shape's paint may be shared with other labels, so it is copied.
            Paint textPaint = new Paint(shape.getPaint());
            textPaint.setAntiAlias(true);
            // A size of 0 or less keeps the text size of the copied paint.
            if (shape.getSize() > 0) {
                textPaint.setTextSize(shape.getSize());
            }
            int align = shape.getAlign();
            // align is a bit mask: X_LEFT wins when both bits are set, and 0 or a negative value
            // centres the text.
            if (align > 0 && (align & CoordinateSystem.CoordinateType.X_LEFT.getValue()) != 0) {
                textPaint.setTextAlign(Paint.Align.LEFT);
            } else if (align > 0 && (align & CoordinateSystem.CoordinateType.X_RIGHT.getValue()) != 0) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
            } else {
                textPaint.setTextAlign(Paint.Align.CENTER);
            }
            Paint boxPaint = new Paint();
            boxPaint.setColor(config.getLabelBgColor());
            // A copy of the shape's position is mapped, so mapPoint never receives the shape's own
            // PointF.
            return new LabelElement(shape.getText(), toScreen(new PointF(shape.getPosition())), textPaint, boxPaint);
        }

        @Override
        public PointF toScreen(PointF point) {
            // Screen mapping is left entirely to the config set through withConfig.
            return config.mapPoint(point);
        }
    }
}
