/*
 * Draws a chart as a RelativeLayout and lets the user drag its x window sideways. The constructor
 * copies styled attributes into fields. Every onDraw then rebuilds a ChartConfig and ChartBuilder
 * from those fields, adds the background rectangle and one path per named point series, sorts the
 * resulting elements and draws them. Point series live in a name-keyed map that the public point
 * methods edit, and their changes reach the screen only after an invalidate. Touch handling holds
 * each down event until the next event shows whether it starts a drag. A drag shifts xMin and xMax
 * and reports the y value at the new middle x.
 */
package com.lanbelor.jchartlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lanbelor.jchartlib.comparator.ChartItemComparator;
import com.lanbelor.jchartlib.element.Drawable2;
import com.lanbelor.jchartlib.element.model.ChartConfig;
import com.lanbelor.jchartlib.element.model.PathShape;
import com.lanbelor.jchartlib.element.model.RectShape;
import com.lanbelor.jchartlib.effect.PathEffectType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JChart extends RelativeLayout {

	/**
	 * Configured value bounds from attributes; the double fields below start equal to them and
	 * form the live window that drags and moveMiddleTo shift.
	 */
	private int xMaxValue = 160;
	private int xMinValue = 60;
	private int yMaxValue = 210;
	private int yMinValue = 60;

	private double xMax = xMaxValue;
	private double xMin = xMinValue;
	private double yMax = yMaxValue;
	private double yMin = yMinValue;

	/**
	 * -1 marks a size not yet read; onDraw fills both from the first canvas it gets and keeps them
	 * afterwards.
	 */
	private int canvasWidth = -1;
	private int canvasHeight = -1;
	/**
	 * Widens the background rectangle beyond xMin and xMax on each side; onDraw sets it to 1
	 * unless the x axis is measured in pixels.
	 */
	private int rectMargin = 100;

	private int cKeyLineColor = Color.argb(255, 255, 136, 0);
	private int keyLineColor = Color.argb(255, 255, 0, 0);
	private int labelBgColor = Color.argb(255, 255, 238, 238);
	private int labelColor = Color.argb(255, 81, 196, 212);
	private int rectBgColor = Color.argb(127, 0, 204, 0);//the coordinate background color
	private int serialiserLineColor = Color.argb(255, 255, 153, 0);
	private int serialiserPointColor = Color.argb(255, 204, 102, 0);
	private boolean xConsultPx = false;
	private int xKeyPointDistance = 20;
	private int xCkeyPointDistance = 10;
	private int yKeyPointDistance = 30;
	private int yCkeyPointDistance = 10;
	private float cKeyLineWidth;
	private float keyLineWidth;
	private float serialiserLineWidth;
	private float serialiserPointWidth;

	private boolean isShowXLabels = true;
	private boolean isShowYLabels = true;
	
	private float labelTextSize = 0f;
	
	/**
	 * defaultMargin is a static constant, so these initializers already see 30 even though it is
	 * declared further down.
	 */
	private float axisMarginLeft = defaultMargin;
	private float axisMarginRight = defaultMargin;
	private float axisMarginTop = defaultMargin;
	private float axisMarginBottom = defaultMargin;

	/**
	 * Fraction of the canvas width used as xMax when xConsultPx is set; attribute values are
	 * clamped to 0..1.
	 */
	private float xConsultScale = 1.0f;
	private PointF touchDownPoint;

	private PathEffectType xKeyLineStyle = PathEffectType.NONE;
	private PathEffectType yKeyLineStyle = PathEffectType.NONE;

	private PathEffectType xCkeyLineStyle = PathEffectType.NONE;
	private PathEffectType yCkeyLineStyle = PathEffectType.NONE;

	protected ChartConfig chartConfig;

	private Comparator<Drawable2> drawableComparator = new ChartItemComparator();
	private Map<String, List<PointF>> pointSeries = new HashMap<String, List<PointF>>();
	private OnMiddleValueListener middleValueListener;
	/**
	 * Copy of an ACTION_DOWN, held until the next event decides between a drag and a normal touch.
	 */
	private MotionEvent pendingEvent = null;
	private boolean dragging = false;
	private boolean axisChangeable = true;
	private List<Drawable2> drawables;
	private ChartBuilder chartModel;

	private static final float defaultMargin = 30f;

	public interface OnMiddleValueListener {
		void onMiddleValue(float middleValue);
	}

	public JChart(Context context) {
		this(context, null);
	}

	public JChart(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public JChart(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// A ViewGroup skips onDraw unless told otherwise, and the whole chart is drawn there.
		setWillNotDraw(false);

		// Layout preview skips attribute reading and keeps the field defaults.
		if (!this.isInEditMode()) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.jchart);
			int n = a.getIndexCount();
			for (int i = 0; i < n; i++) {
				int attr = a.getIndex(i);
				TypedValue outValue = a.peekValue(attr);
				if (attr == R.styleable.jchart_cKeyLineColor) {
					// A color given inline is read directly; anything else is taken as a color
					// resource reference and resolved through the resources.
					if (outValue.type == TypedValue.TYPE_INT_COLOR_ARGB8 || outValue.type == TypedValue.TYPE_INT_COLOR_RGB8)
						cKeyLineColor = a.getColor(attr, -1);
					else
						cKeyLineColor = getResources().getColor(a.getResourceId(attr, -1));
				} else if (attr == R.styleable.jchart_ckeyLineWidth) {
					cKeyLineWidth = a.getFloat(attr, 0);
				} else if (attr == R.styleable.jchart_keyLineColor) {
					if (outValue.type == TypedValue.TYPE_INT_COLOR_ARGB8 || outValue.type == TypedValue.TYPE_INT_COLOR_RGB8)
						keyLineColor = a.getColor(attr, -1);
					else
						keyLineColor = getResources().getColor(a.getResourceId(attr, -1));
				} else if (attr == R.styleable.jchart_keyLineWidth) {
					keyLineWidth = a.getFloat(attr, 0);
				} else if (attr == R.styleable.jchart_labelBgColor) {
					if (outValue.type == TypedValue.TYPE_INT_COLOR_ARGB8 || outValue.type == TypedValue.TYPE_INT_COLOR_RGB8)
						labelBgColor = a.getColor(attr, -1);
					else
						labelBgColor = getResources().getColor(a.getResourceId(attr, -1));
				} else if (attr == R.styleable.jchart_labelColor) {
					if (outValue.type == TypedValue.TYPE_INT_COLOR_ARGB8 || outValue.type == TypedValue.TYPE_INT_COLOR_RGB8)
						labelColor = a.getColor(attr, -1);
					else
						labelColor = getResources().getColor(a.getResourceId(attr, -1));
				} else if (attr == R.styleable.jchart_rectBgColor) {
					if (outValue.type == TypedValue.TYPE_INT_COLOR_ARGB8 || outValue.type == TypedValue.TYPE_INT_COLOR_RGB8)
						rectBgColor = a.getColor(attr, -1);
					else
						rectBgColor = getResources().getColor(a.getResourceId(attr, -1));
				} else if (attr == R.styleable.jchart_serialiserLineColor) {
					if (outValue.type == TypedValue.TYPE_INT_COLOR_ARGB8 || outValue.type == TypedValue.TYPE_INT_COLOR_RGB8)
						serialiserLineColor = a.getColor(attr, -1);
					else
						serialiserLineColor = getResources().getColor(a.getResourceId(attr, -1));
				} else if (attr == R.styleable.jchart_serialiserLineWidth) {
					serialiserLineWidth = a.getFloat(attr, 0);
				}
				else if (attr == R.styleable.jchart_serialiserPointColor) {
					if (outValue.type == TypedValue.TYPE_INT_COLOR_ARGB8 || outValue.type == TypedValue.TYPE_INT_COLOR_RGB8)
						serialiserPointColor = a.getColor(attr, -1);
					else
						serialiserPointColor = getResources().getColor(a.getResourceId(attr, -1));
				} else if (attr == R.styleable.jchart_serialiserPointWidth) {
					serialiserPointWidth = a.getFloat(attr, 0);
				} else if (attr == R.styleable.jchart_xMaxValue) {
					// Each bound attribute sets both the configured int and the live double, so
					// the two start out equal.
					xMaxValue = a.getInt(attr, 0);
					xMax = xMaxValue;
				} else if (attr == R.styleable.jchart_xMinValue) {
					xMinValue = a.getInt(attr, 0);
					xMin = xMinValue;
				} else if (attr == R.styleable.jchart_yMaxValue) {
					yMaxValue = a.getInt(attr, 0);
					yMax = yMaxValue;
				} else if (attr == R.styleable.jchart_yMinValue) {
					yMinValue = a.getInt(attr, 0);
					yMin = yMinValue;
				} else if (attr == R.styleable.jchart_xConsultPx) {
					xConsultPx = a.getBoolean(attr, false);
				} else if (attr == R.styleable.jchart_xConsultScale) {
					xConsultScale = a.getFloat(attr, 0);
					// Clamp to the 0..1 range, e.g. 1.5 becomes 1 and -0.2 becomes 0.
					if (xConsultScale < 0)
						xConsultScale = 0;
					else if (xConsultScale > 1)
						xConsultScale = 1;
				} else if (attr == R.styleable.jchart_xKeyPointDistance) {
					xKeyPointDistance = a.getInt(attr, 0);
				} else if (attr == R.styleable.jchart_xCkeyPointDistance) {
					xCkeyPointDistance = a.getInt(attr, 0);
				} else if (attr == R.styleable.jchart_yKeyPointDistance) {
					yKeyPointDistance = a.getInt(attr, 0);
				} else if (attr == R.styleable.jchart_yCkeyPointDistance) {
					yCkeyPointDistance = a.getInt(attr, 0);
				} else if (attr == R.styleable.jchart_isShowXLabels) {
					isShowXLabels = a.getBoolean(attr, true);
				} else if (attr == R.styleable.jchart_isShowYLabels) {
					isShowYLabels = a.getBoolean(attr, true);
				} else if (attr == R.styleable.jchart_labelTextSize) {
					labelTextSize = a.getDimension(attr, -1);
				}  else if (attr == R.styleable.jchart_axisMarginLeft) {
					axisMarginLeft = a.getDimension(attr, -1f);
				}  else if (attr == R.styleable.jchart_axisMarginRight) {
					axisMarginRight = a.getDimension(attr, -1f);
				} else if (attr == R.styleable.jchart_axisMarginTop) {
					axisMarginTop = a.getDimension(attr, -1);
				}else if (attr == R.styleable.jchart_axisMarginBottom) {
					axisMarginBottom = a.getDimension(attr, -1);
				} else if (attr == R.styleable.jchart_xKeyLineStyle) {
					xKeyLineStyle = PathEffectType.fromValue(a.getInt(attr, PathEffectType.NONE.getValue()));
				} else if (attr == R.styleable.jchart_yKeyLineStyle) {
					yKeyLineStyle = PathEffectType.fromValue(a.getInt(attr, PathEffectType.NONE.getValue()));
				} else if (attr == R.styleable.jchart_xCkeyLineStyle) {
					xCkeyLineStyle = PathEffectType.fromValue(a.getInt(attr, PathEffectType.NONE.getValue()));
				} else if (attr == R.styleable.jchart_yCkeyLineStyle) {
					yCkeyLineStyle = PathEffectType.fromValue(a.getInt(attr, PathEffectType.NONE.getValue()));
				}
			}
			// The TypedArray is returned to the system once all attributes are copied.
			a.recycle();
		}

	}

	@Override
	public String toString() {
		// Builds a string like {name:value,name:value,} from the fields declared by the runtime
		// class, trailing comma included. A field that can't be read is logged and leaves nothing
		// after its colon.
		StringBuffer buffer = new StringBuffer();
		buffer.append("{");

		for (Field field : this.getClass().getDeclaredFields()) {
			buffer.append(field.getName() + ":");
			try {
				buffer.append(field.get(this));
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			buffer.append(",");
		}

		return buffer.append("}").toString();
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// Only the first draw reads the canvas size and applies the pixel-axis setting.
		if (canvasWidth == -1 || canvasHeight == -1) {
			canvasWidth = canvas.getWidth();
			canvasHeight = canvas.getHeight();

			// Pixel mode: the x window runs from 0 to a fraction of the width, e.g. a 1080-wide
			// canvas with scale 0.5 gives 0..540.
			if (xConsultPx) {
				xMaxValue = (int) (canvasWidth * xConsultScale);
				xMax = xMaxValue;
				xMinValue = 0;
				xMin = xMinValue;
			} else {
				rectMargin = 1;
			}
		}

		// The whole chart is rebuilt on every draw from the current fields, so changes to bounds,
		// styles or series show on the next invalidate.
		chartModel = buildChart();
		drawables = chartModel.getElements();
		// Drawing order follows the comparator, not the order in which elements were added.
		Collections.sort(drawables, drawableComparator);

		for (Drawable2 item : drawables) {
			item.draw(canvas);
		}
	}

	protected ChartBuilder buildChart() {

		// Locked on the view so the config and builder are assembled as one step. chartConfig
		// stays set afterwards, and addRectBackground and onDrag read it.
		synchronized (this) {
			// The double window is truncated to int here, e.g. xMin 60.7 becomes 60.
			chartConfig = new ChartConfig(canvasWidth, canvasHeight, (int)xMin, (int)xMax, (int)yMin, (int)yMax);
			chartConfig.setAxisMarginLeft(axisMarginLeft);
			chartConfig.setAxisMarginRight(axisMarginRight);
			chartConfig.setAxisMarginTop(axisMarginTop);
			chartConfig.setAxisMarginBottom(axisMarginBottom);
			
			
			chartConfig.setXKeyPointDistance(xKeyPointDistance);
			chartConfig.setXCkeyPointDistance(xCkeyPointDistance);
			chartConfig.setYKeyPointDistance(yKeyPointDistance);
			chartConfig.setYCkeyPointDistance(yCkeyPointDistance);
			chartConfig.setKeyLineWidth(keyLineWidth);
			chartConfig.setKeyLineColor(keyLineColor);
			chartConfig.setCKeyLineWidth(cKeyLineWidth);
			chartConfig.setCKeyLineColor(cKeyLineColor);
			chartConfig.setXKeyLineStyle(xKeyLineStyle);
			chartConfig.setYKeyLineStyle(yKeyLineStyle);
			chartConfig.setXCkeyLineStyle(xCkeyLineStyle);
			chartConfig.setYCkeyLineStyle(yCkeyLineStyle);
			chartConfig.setLabelBgColor(labelBgColor);
			chartConfig.setLabelColor(labelColor);
			chartConfig.setRectBgColor(rectBgColor);
			chartConfig.setSerialiserPointColor(serialiserPointColor);
			chartConfig.setSerialiserPointWidth(serialiserPointWidth);
			chartConfig.setSerialiserLineColor(serialiserLineColor);
			chartConfig.setSerialiserLineWidth(serialiserLineWidth);
			chartConfig.setShowXLabels(isShowXLabels);
			chartConfig.setShowYLabels(isShowYLabels);
			chartConfig.setLabelTextSize(labelTextSize);
			chartConfig.setCoordinateType(getCoordinateType());
			// All setters run before build(), so the config is built from the full set of values.
			chartConfig.build();

			ChartBuilder chartBuilder = new ChartBuilder(chartConfig);

			// Background first, then series, then the subclass hook, which therefore sees every
			// default element.
			addRectBackground(chartBuilder);

			addPointSeries(chartBuilder);

			onChartCreated(chartBuilder);

			return chartBuilder;
		}
	}

	/**
	 * Hook for subclasses to add elements to the builder after the defaults; it does nothing here.
	 */
	protected void onChartCreated(ChartBuilder chartBuilder){}

	/**
	 * Returns 2 | 32 = 34 (X_MIDDLE | Y_BOTTOM); subclasses may return another mask.
	 */
	protected int getCoordinateType() {
		return CoordinateSystem.CoordinateType.X_MIDDLE.getValue() | CoordinateSystem.CoordinateType.Y_BOTTOM.getValue();
	}

	private void addPointSeries(ChartBuilder chartBuilder) {
		if (pointSeries == null || pointSeries.size() <= 0) {
			return;
		}

		// i starts at 1 and gives each series its own color through scaleColor. HashMap order, not
		// insertion order, decides which series gets which i.
		int i = 1;
		for (String name : pointSeries.keySet()) {
			PathShape ps = new PathShape();
			// The paint color is black, but the path's line color is set separately below.
			Paint paint = createPaint(Color.BLACK);
			paint.setStrokeWidth(serialiserLineWidth);
			paint.setAntiAlias(true);
			ps.setPaint(paint);
			ps.setPointWidth(serialiserPointWidth);
			ps.setLineColor(scaleColor(i, chartConfig.getSerialiserLineColor()));
			ps.setPointColor(chartConfig.getSerialiserPointColor());
			ps.setStyle(PathShape.PathStyle.PATH);
			chartBuilder.addPath(ps, pointSeries.get(name).toArray(new PointF[0]), 3);
			i++;
		}
	}

	private Paint createPaint(int color) {
		Paint paint = new Paint();
		paint.setColor(color);// 设置画笔颜色
		paint.setStrokeCap(Paint.Cap.ROUND);// 设置圆角样式
		paint.setStrokeJoin(Paint.Join.BEVEL);// 设置折角样式
		paint.setStrokeMiter(10);// 设置笔画的倾斜度
		paint.setStyle(Paint.Style.STROKE);
		return paint;
	}

	/**
	 * Multiplies each channel by scaleNum modulo 255 and forces full opacity. With the default
	 * (255,153,0), i=1 gives (0,153,0) and i=2 gives (0,51,0), since 306 % 255 = 51.
	 */
	private int scaleColor(int scaleNum, int color) {
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);

		red = red * scaleNum % 255;
		green = green * scaleNum % 255;
		blue = blue * scaleNum % 255;

		return Color.argb(255, red, green, blue);
	}

	/**
	 * Replaces the series' contents inside its own list, so later changes to the caller's list
	 * don't reach the chart, though the PointF objects are shared.
	 */
	public void setPoints(String name, List<PointF> points) {
		if (!pointSeries.containsKey(name))
			pointSeries.put(name, new ArrayList<PointF>());
		List<PointF> oldPoints = pointSeries.get(name);
		oldPoints.clear();
		oldPoints.addAll(points);
	}

	/**
	 * Creates the series on first use; nothing is redrawn until invalidate or redraw is called.
	 */
	public void addPoint(String name, PointF point) {
		if (!pointSeries.containsKey(name))
			pointSeries.put(name, new ArrayList<PointF>());
		pointSeries.get(name).add(point);
	}

	public void addPoints(String name, List<PointF> points) {
		if (!pointSeries.containsKey(name))
			pointSeries.put(name, new ArrayList<PointF>());
		pointSeries.get(name).addAll(points);
	}

	/**
	 * A null or empty name removes every series; any other name removes only that series.
	 */
	public void clearPoints(String name) {
		if (TextUtils.isEmpty(name))
			pointSeries.clear();
		else
			pointSeries.remove(name);
	}

	public void redraw() {
		this.invalidate();
	}

	/**
	 * Relies on chartConfig already set by buildChart. Example: xMin 60, xMax 160 and rectMargin
	 * 100 give a rectangle from -40 to 260 in x; with rectMargin 1 it spans 59 to 161.
	 */
	protected void addRectBackground(ChartBuilder chartBuilder) {
		RectShape rect = new RectShape();
		rect.setRect(new Rect((int) xMin - rectMargin, 160, (int) xMax + rectMargin, 110));
		rect.setFilled(true);
		Paint p = new Paint();
		p.setColor(chartConfig.getBackgroundColor());
		rect.setPaint(p);
		chartBuilder.addShape(rect, 1);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When the axis is fixed, or handleTouch declines the event, the normal view handling
		// runs.
		if (axisChangeable) {
			if (handleTouch(event)) {
				return true;
			}
		}

		return super.onTouchEvent(event);
	}

	protected boolean handleTouch(MotionEvent event) {
		int action = event.getAction();

		// The next event settles a held down event. A move turns it into a drag and discards it.
		// Anything else first replays it to the normal handler, so taps and clicks still see their
		// down.
		if (pendingEvent != null) {
			if (action == MotionEvent.ACTION_MOVE) {
				dragging = true;
				pendingEvent.recycle();
				pendingEvent = null;
			} else {
				super.onTouchEvent(pendingEvent);
				pendingEvent.recycle();
				pendingEvent = null;
			}
		}

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			touchDownPoint = new PointF(event.getX(), event.getY());
			// A copy is kept because the system reuses the event object; the copy is recycled when
			// it is settled.
			pendingEvent = MotionEvent.obtain(event);
			return true;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				onDrag(event);
				return true;
			}
			break;

		// An up that ends a drag applies the last movement and leaves drag mode; an up without a
		// drag falls through to normal handling.
		case MotionEvent.ACTION_UP:
			if (dragging) {
				onDrag(event);
				dragging = false;
				return true;
			}
			break;
		}
		return false;
	}

	protected void onDrag(MotionEvent event) {
		// Negated so that moving the finger right shifts the window to lower x.
		double delta = -(event.getX() - touchDownPoint.x);
		// Movements under 3 pixels are ignored and touchDownPoint is left alone, so small moves
		// add up until they pass the limit.
		if (Math.abs(delta) < 3) {
			return;
		}

		// Pixel movement is scaled to chart units and truncated. With range 100 and width 1000, a
		// 25-pixel drag to the right gives delta -25 and offset (int)-2.5 = -2, so 60..160 becomes
		// 58..158.
		int offset = (int) (chartConfig.getXRange() * delta / canvasWidth);
		if (offset == 0) {
			return;
		}
		xMin += offset;
		xMax += offset;
		// The anchor moves only after a shift, so the next offset counts from here.
		touchDownPoint.x = event.getX();
		this.invalidate();
		if (middleValueListener != null) {
			middleValueListener.onMiddleValue(getSerialiserMiddleValue());
		}
	}

	public void moveMiddleTo(int position) {
		// Shifts the window so its middle lands on position: 60..160 has middle 110, so position
		// 200 adds 90 and gives 150..250.
		double delta = position - this.getMiddle();
		xMin += delta;
		xMax += delta;
		this.invalidate();
		if (middleValueListener != null) {
			middleValueListener.onMiddleValue(getSerialiserMiddleValue());
		}
	}

	/**
	 * Returns the live list, so edits to it change the chart directly; an unknown name gives null.
	 */
	public List<PointF> getPoints(String name) {
		return pointSeries != null && pointSeries.containsKey(name) ? pointSeries.get(name) : null;
	}

	public int getPointCount(String name) {
		if (pointSeries != null && pointSeries.containsKey(name)) {
			List<PointF> points = pointSeries.get(name);
			if (points != null) {
				return points.size();
			}
		}
		return 0;
	}

	private double getMiddle() {
		return (xMax + xMin) / 2;
	}

	private float getSerialiserMiddleValue() {
		float value = 0;
		// The middle is truncated to int, and only a point whose x equals it exactly counts. Only
		// the first series in HashMap order is read. The last matching point wins, and 0 is
		// returned when none match. Example: window 60..160 has middle 110, and a point (110,180)
		// gives 180.
		int middle = (int) ((xMax - xMin) / 2 + xMin);
		if (pointSeries != null && pointSeries.size() > 0) {
			String name = pointSeries.keySet().iterator().next();
			List<PointF> points = pointSeries.get(name);
			for (PointF point : points) {
				value = point.x == middle ? point.y : value;
			}
		}
		return value;
	}

	public void makeSymmetric() {
		// Recenters on zero with each side as wide as the old window, so 60..160 becomes
		// -100..100, twice the width.
		double range = Math.abs(xMax - xMin);
		this.xMin = -range;
		this.xMax = range;
		this.invalidate();
	}

	public boolean isAxisChangeable() {
		return axisChangeable;
	}

	/**
	 * False turns off dragging and hands every touch to the normal view handling.
	 */
	public void setAxisChangeable(boolean axisChangeable) {
		this.axisChangeable = axisChangeable;
	}

	public OnMiddleValueListener getOnMiddleValueListener() {
		return middleValueListener;
	}

	public void setOnMiddleValueListener(OnMiddleValueListener middleValueListener) {
		this.middleValueListener = middleValueListener;
	}

}
