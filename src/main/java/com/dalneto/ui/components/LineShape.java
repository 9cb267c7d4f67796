/*
 * Draws a horizontal line through the vertical middle of the shape, split into equal segments with
 * one color each, in array order.
 */
package com.dalneto.ui.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

/**提供多色划线形状的封装操作
 */
public class LineShape extends Shape {
	/**宽度*/
	private float strokeWidth;
	/**颜色组成*/
	private int[] colors;
	
	public LineShape(float strokeWidt,int[] colors){
		strokeWidth = strokeWidt;
		this.colors =colors;
	}
	
	public float getStrokeWidth() {
		return strokeWidth;
	}

	public void setStrokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	public int[] getColors() {
		return colors;
	}

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		// Segment i spans from i*step to (i+1)*step of the width; with 3 colors and a width of
		// 300, the segments run 0-100, 100-200 and 200-300. An empty array draws nothing.
		float step = 1f/colors.length;
		// Changes the stroke width and color of the caller's paint itself.
		paint.setStrokeWidth(strokeWidth);
		int start =0;
		for(int color:colors){
			paint.setColor(color);
			canvas.drawLine(start*step*getWidth(), getHeight()/2,
					(++start)*step*getWidth(), getHeight()/2, paint);
		}
	}

	
}
