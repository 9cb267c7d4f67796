/*
 * Maps chart values to screen points inside a fixed pixel area. The constructor fixes the pixel
 * size and the value bounds. setCoordinateType and setMargin then choose where the origin sits and
 * how far the plot is inset. build() turns that state into a Transform, and mapPoint delegates to
 * it. The type and margins are read only when build() runs, so later changes have no effect until
 * build() is called again.
 */
package com.lanbelor.jchartlib;

import android.graphics.PointF;

import com.lanbelor.jchartlib.transform.CenteredTransform;
import com.lanbelor.jchartlib.transform.OffsetTransform;
import com.lanbelor.jchartlib.transform.Transform;

public class CoordinateSystem {
	/**
	 * Bit mask of one X flag and one Y flag; the default is 1 | 32 = 33, the left-bottom origin.
	 */
	private int coordinateType = CoordinateType.X_LEFT.value | CoordinateType.Y_BOTTOM.value;
	public int width = 0;
	public int height = 0;
	protected int xMax;
	protected int yMax;
	protected int xMin;
	protected int yMin;

	protected float marginLeft = 0;
	protected float marginRight = 0;
	protected float marginTop = 0;
	protected float marginBottom = 0;

	private Transform mapper;

	private int xCkeyPointDistance;
	private int yCkeyPointDistance;

	private int xKeyPointDistance;
	private int yKeyPointDistance;

	/**
	 * Each constant is a distinct power of two, so one X flag and one Y flag can be OR-ed into a
	 * single int without overlap.
	 */
	public enum CoordinateType {
		X_LEFT(1), X_MIDDLE(2), X_RIGHT(4), Y_TOP(8), Y_MIDDLE(16), Y_BOTTOM(32);

		private int value = 0;

		private CoordinateType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		@Override
		public String toString() {
			// Prints the bit value itself, so Y_BOTTOM shows as "32" rather than its name.
			return "" + value;
		}
	}

	/**
	 * The nine allowed masks, each pairing one X flag with one Y flag; masks with two X flags, two
	 * Y flags or a missing axis are absent.
	 */
	private static final int[] validTypes = {
			CoordinateType.Y_BOTTOM.value | CoordinateType.X_LEFT.value,
			CoordinateType.Y_BOTTOM.value | CoordinateType.X_MIDDLE.value,
			CoordinateType.Y_BOTTOM.value | CoordinateType.X_RIGHT.value,

			CoordinateType.Y_MIDDLE.value | CoordinateType.X_LEFT.value,
			CoordinateType.Y_MIDDLE.value | CoordinateType.X_MIDDLE.value,
			CoordinateType.Y_MIDDLE.value | CoordinateType.X_RIGHT.value,

			CoordinateType.Y_TOP.value | CoordinateType.X_LEFT.value,
			CoordinateType.Y_TOP.value | CoordinateType.X_MIDDLE.value,
			CoordinateType.Y_TOP.value | CoordinateType.X_RIGHT.value };

	public CoordinateSystem(int width, int height, int xMin, int xMax, int yMin, int yMax) {
		this.width = width;
		this.height = height;

		this.xMax = xMax;
		this.yMax = yMax;
		this.xMin = xMin;
		this.yMin = yMin;
	}

	/**
	 * A mask that is not in validTypes is ignored silently, and the previous type stays in place.
	 */
	public void setCoordinateType(int coordinateType) {
		if (isValidType(coordinateType)) {
			this.coordinateType = coordinateType;
		}
	}

	public void setXCkeyPointDistance(int xCkeyPointDistance) {
		this.xCkeyPointDistance = xCkeyPointDistance;
	}

	public void setYCkeyPointDistance(int yCkeyPointDistance) {
		this.yCkeyPointDistance = yCkeyPointDistance;
	}

	public int getXCkeyPointDistance() {
		return xCkeyPointDistance;
	}

	public int getYCkeyPointDistance() {
		return yCkeyPointDistance;
	}

	public void setXKeyPointDistance(int xKeyPointDistance) {
		this.xKeyPointDistance = xKeyPointDistance;
	}

	public void setYKeyPointDistance(int yKeyPointDistance) {
		this.yKeyPointDistance = yKeyPointDistance;
	}

	public int getXKeyPointDistance() {
		return xKeyPointDistance;
	}

	public int getYKeyPointDistance() {
		return yKeyPointDistance;
	}

	/**
	 * Must run before mapPoint, and again after the type or margins change, because the mapper is
	 * only replaced here.
	 */
	public void build() {
		createMapper();
	}

	/**
	 * Linear scan over the nine masks that needs an exact match, so 33 passes while 35 (X_LEFT |
	 * X_MIDDLE | Y_BOTTOM) fails.
	 */
	private boolean isValidType(int coordinateType) {
		boolean isValid = false;
		for (int type : validTypes) {
			if (coordinateType == type) {
				isValid = true;
				break;
			}
		}

		return isValid;
	}

	private void createMapper() {
		// Only masks 34 and 33 assign a mapper; for any other type the mapper from an earlier
		// build, if any, stays. Margins are handed over as left, bottom, right, top, in that
		// order.
		switch (coordinateType) {
		case 34: // X_MIDDLE | Y_BOTTOM
			mapper = new CenteredTransform(width, height, xMin, xMax, yMin, yMax, new float[] { marginLeft,
					marginBottom, marginRight, marginTop });
			break;
		case 33: // X_LEFT | Y_BOTTOM
			mapper = new OffsetTransform(width, height, xMin, xMax, yMin, yMax, new float[] { marginLeft, marginBottom,
					marginRight, marginTop });
		}

	}

	public int getCoordinateType() {
		return coordinateType;
	}

	/**
	 * Delegates to the mapper made by the last build().
	 */
	public PointF mapPoint(PointF point) {
		return mapper.toScreen(point);
	}

	/**
	 * Example: xMin 60 and xMax 160 give 100.
	 */
	public int getXRange() {
		return xMax - xMin;
	}

	public int getYRange() {
		return yMax - yMin;
	}

	public int getXMax() {
		return xMax;
	}

	public int getYMax() {
		return yMax;
	}

	public int getXMin() {
		return xMin;
	}

	public int getYMin() {
		return yMin;
	}

	/**
	 * Sets all four sides at once; call build() afterwards for the mapper to use them.
	 */
	public void setMargin(int margin) {
		marginLeft = margin;
		marginRight = margin;
		marginTop = margin;
		marginBottom = margin;
	}

}
