/*
 * Weight chart built on the chart library. setKeyPointEntity stores the key points and
 * invalidates. onChartCreated then uses buildSeries to turn them into three polylines (upper,
 * middle and lower) over a fixed x range, and draws a round PointMarker at each point stored by
 * setWeightData. setWeightData turns weight records into points offset by a reference value,
 * passes them to the inherited two-argument setPoints, and keeps them for the markers.
 */
package com.bm.ui.components.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.bm.common.Debugger;
import com.bm.data.entity.ui.ChartKeyPointEntity;
import com.bm.presentation.model.IWeightModel;
import com.bm.util.Util2;
import com.lanbelor.jchartlib.ChartBuilder;
import com.lanbelor.jchartlib.CoordinateSystem;
import com.lanbelor.jchartlib.JChart;
import com.lanbelor.jchartlib.element.Drawable2;
import com.lanbelor.jchartlib.element.model.PathShape;
import com.lanbelor.jchartlib.element.model.RectShape;

import java.util.ArrayList;
import java.util.List;

public class WeightChart extends JChart {

    private static final String TAG = "WeightChart";

    /**
     * Parallel lists indexed by series: entry i pairs xValues[i] with yValues[i] and is drawn with
     * paints[i].
     */
    class SeriesData {
        public List<double[]> xValues ;
        public List<double[]> yValues ;
        public List<Paint> paints;
    }

    /**
     * Source of the three lines; when null, onChartCreated skips them.
     */
    private ChartKeyPointEntity keyPointEntity;
    /**
     * Marker positions in chart units, the first one being the origin; when null, the markers are
     * skipped.
     */
    private List<PointF> points;

    public WeightChart(Context context) {
        this(context, null);
    }

    public WeightChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAxisChangeable(false);
    }

    @Override
    protected void addRectBackground(ChartBuilder builder) {
        RectShape background = new RectShape();
        // Rectangle from x -5 to 45 and y 0 to 20, so it reaches 5 past each end of the series x
        // values 0 to 40.
        background.setRect(new Rect(-5, 20, 45, 0));
        background.setFilled(true);
        Paint bg = new Paint();
        bg.setColor(chartConfig.getBackgroundColor());
        background.setPaint(bg);
        builder.addShape(background, -1);
    }

    @Override
    protected void onChartCreated(ChartBuilder builder) {
        if (keyPointEntity != null) {
            Util2.logObject(keyPointEntity);
            SeriesData seriesData = buildSeries(keyPointEntity);
            Util2.logObject(seriesData);
            List<double[]> xValues = seriesData.xValues;
            List<double[]> yValues = seriesData.yValues;
            List<Paint> paints = seriesData.paints;
            int size;
            // Draws only as many series as both the x and y lists hold. paints must have at least
            // that many entries, or get(i) throws.
            if (xValues.size() > yValues.size()) {
                size = yValues.size();
            } else {
                size = xValues.size();
            }
            for (int i = 0; i < size; i++) {
                double[] xs = xValues.get(i);
                double[] ys = yValues.get(i);
                Paint paint = paints.get(i);
                int k;
                // Pairs values only up to the shorter array, so any extra x or y values are
                // dropped.
                if (xs.length > ys.length) {
                    k = ys.length;
                } else {
                    k = xs.length;
                }
                List<PointF> pointFList = new ArrayList<>();
                for (int j = 0; j < k; j++) {
                    pointFList.add(new PointF((float) xs[j], (float) ys[j]));
                }

                PathShape shape = new PathShape();
                // Changes the series paint in place. buildSeries makes fresh paints on every call,
                // so these settings do not pile up across runs.
                paint.setStrokeWidth(2);
                paint.setAntiAlias(true);
                shape.setPaint(paint);
                shape.setPointWidth(2f);
                shape.setPointColor(paint.getColor());
                shape.setLineColor(paint.getColor());
                shape.setStyle(PathShape.PathStyle.PATH);
                builder.addPath(shape, pointFList.toArray(new PointF[pointFList.size()]), 2);
            }
        }

        if (points != null) {
            // One 18x18 bounds and one builder serve every marker. Each build makes a new
            // PointMarker with its own bitmap, placed at the point last given to setPoint.
            Rect bounds = new Rect(0, 0, 18, 18);
            PointMarker.PointMarkerBuilder markerBuilder = new PointMarker.PointMarkerBuilder();
            markerBuilder.withConfig(chartConfig);
            markerBuilder.setBounds(bounds);
            for (PointF p1 : points) {
                markerBuilder.setPoint(p1);
                Drawable2 drawable = markerBuilder.build();
                drawable.setZIndex(10000);
                builder.addElement(drawable);
            }
        }
    }

    private SeriesData buildSeries(ChartKeyPointEntity keyPointEntity) {
        if (keyPointEntity == null) return null;

        // Paint order matches the yValues order below: dashed red for the upper line, solid green
        // for the middle, dashed red for the lower.
        List<Paint> paints = new ArrayList<>();
        paints.add(applyDashEffect(createPaint(Color.parseColor("#f77070"))));
        paints.add(createPaint(Color.parseColor("#009e4e")));
        paints.add(applyDashEffect(createPaint(Color.parseColor("#f77070"))));

        List<double[]> xValues = new ArrayList<>();
        List<double[]> yValues = new ArrayList<>();
        // All three series share this x array, so each line has points at x 0, 12 and 40 and
        // starts at y 0.
        double[] xAxisEntry = new double[]{0, 12, 40};
        double breakPointMax = keyPointEntity.getBreakPointMax();
        double breakPointMin = keyPointEntity.getBreakPointMin();
        // The middle line is the mean at each key x. Break points 4 and 8 with end points 10 and
        // 20 give the middle line (0,0), (12,6), (40,15).
        double breakPointMid = (breakPointMax + breakPointMin) / 2;

        double endPointMax = keyPointEntity.getEndMax();
        double endPointMin = keyPointEntity.getEndMin();
        double endPointMid = (endPointMax + endPointMin) / 2;

        double[] fatMaxEntry = new double[]{0, breakPointMax, endPointMax};
        double[] fatMinEntry = new double[]{0, breakPointMin, endPointMin};
        double[] fatMidEntry = new double[]{0, breakPointMid, endPointMid};

        xValues.add(xAxisEntry);
        xValues.add(xAxisEntry);
        xValues.add(xAxisEntry);

        yValues.add(fatMaxEntry);
        yValues.add(fatMidEntry);
        yValues.add(fatMinEntry);

        SeriesData data = new SeriesData();
        data.xValues = xValues;
        data.yValues = yValues;
        data.paints = paints;
        return data;
    }

    private Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.BEVEL);
        paint.setStrokeMiter(10);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    private Paint applyDashEffect(Paint paint) {
        // Dash pattern of 5 on and 5 off, repeated, starting 1 pixel into the pattern.
        DashPathEffect effect = new DashPathEffect(new float[] { 5f, 5f, 5f, 5f}, 1);
        paint.setPathEffect(effect);
        return paint;
    }

    @Override
    protected int getCoordinateType() {
        // Bitwise OR of the two flag values, so both coordinate options are selected together.
        return CoordinateSystem.CoordinateType.X_LEFT.getValue() | CoordinateSystem.CoordinateType.Y_BOTTOM.getValue();
    }

    public ChartKeyPointEntity getKeyPointEntity() {
        return keyPointEntity;
    }

    /**
     * Invalidates so the view redraws with the new key points.
     */
    public void setKeyPointEntity(ChartKeyPointEntity keyPointEntity) {
        this.keyPointEntity = keyPointEntity;
        invalidate();
    }

    public void setWeightData(String label, double userFatRateMid, List<IWeightModel> weightModels) {
        Debugger.printLevel(TAG, "体重点序列数据:" + Util2.toJson2(weightModels), 6);
        // A null list leaves both the stored points and the inherited series unchanged.
        if (weightModels != null) {
            List<PointF> points = new ArrayList<>();
            // Every list starts at the origin, matching the y 0 start of the three key-point
            // lines.
            PointF dot = new PointF(0, 0);
            points.add(dot);
            for (IWeightModel model : weightModels) {
                try {
                    // y is the weight minus userFatRateMid, and x is the week parsed as a float:
                    // weight 62.5, reference 60 and week "3" give (3, 2.5). Any failure in the
                    // casts, the parse or the getters drops just that record.
                    float w = (float)((Double) model.getWeight().get() - userFatRateMid);
                    PointF p = new PointF(
                            Float.parseFloat((String) model.getWeek().get()),
                            w
                            );
                    points.add(p);
                } catch (Exception ex) {
                    // ignore;
                }
            }
            // The inherited series and the marker field receive the same list object.
            setPoints(label, points);
            setPoints(points);
        }
    }

    private void setPoints(List<PointF> points) {
        this.points = points;
    }
}
