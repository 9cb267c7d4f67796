/*
 * Draws a hint bitmap on a canvas so that the centroid of its opaque pure-black pixels lands on a
 * given point. The constructor shrinks the bitmap to 80% of the canvas width if either side is
 * larger than the canvas. It then scans every pixel for black and stores the top-left draw origin,
 * or null if the size collapses to zero or no black pixel exists. draw paints the scaled bitmap at
 * that origin, or does nothing. The Context constructor first loads the bitmap from a drawable
 * resource.
 */
package com.bm.data.entity.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bm.common.Debugger;

public class GuideDrawable {
	
	private Point startPoint;
	private Paint mPaint;
	private Bitmap mBitmap;

	private Rect canvasSize;

	public GuideDrawable(Context context,Point startPoint, Rect canvasSize,  int resId) {
		this(startPoint,canvasSize,getBitmap(context,resId));
		
	}
	
	private static Bitmap getBitmap(Context context, int resId){ 
		Drawable drawable = context.getResources().getDrawable(resId);	
		// The cast throws ClassCastException if the resource is not a BitmapDrawable.
		return ((BitmapDrawable)drawable).getBitmap();
	}
	
	
	public GuideDrawable(Point startPoint, Rect canvasSize,  Bitmap bitmap) {
		      
		this.canvasSize = canvasSize;
		this.mBitmap = bitmap; 
		
		// Must come after mBitmap and canvasSize are set, because transcatePoint reads both and
		// replaces mBitmap with its scaled copy.
		this.startPoint = transcatePoint(startPoint);
		Debugger.print("startPoint:" + this.startPoint);
		mPaint = new Paint(); 
	}
	
	/**
	 * 绘制一个提示
	 */
	public void draw(Canvas canvas ) {
		// A null origin means no usable size or no black pixel, so nothing is drawn.
		if(this.startPoint == null || mBitmap == null) return;
		canvas.save(); 
		canvas.drawBitmap(mBitmap, startPoint.x, startPoint.y,mPaint);
		canvas.restore();
	}
	
	/**
	 * 按图片中黑色像素的中心对准给定点，返回图片的绘制起点；找不到黑色像素时返回null
	 */
	private Point transcatePoint(Point point){
		
		double centerPercentage = 0.8 ;//图片超出Canvas时缩放后所占Canvas宽度的比例。
		Debugger.print("ViewCenter:" + point);
		int canvasW = this.canvasSize.width() ;
		int canvasH = this.canvasSize.height();
		Debugger.print("width:" + canvasW + "  height:" + canvasH);
		int targetW = mBitmap.getWidth() ;
		int targetH = mBitmap.getHeight();
		Debugger.print("mBitmap.getWidth():" + mBitmap.getWidth() + "  mBitmap.getHeight():" + mBitmap.getHeight());
		
		// If either side exceeds the canvas, the width becomes 80% of the canvas width and the
		// height keeps the aspect ratio. For example, a 500x800 canvas and a 600x300 bitmap give
		// 400x200.
		if( canvasW < mBitmap.getWidth() || canvasH < mBitmap.getHeight()){
			targetW = (int)(canvasW * centerPercentage)  ;
			// Integer arithmetic truncates; multiplying before dividing keeps precision until the
			// final division.
			targetH = targetW * mBitmap.getHeight() / mBitmap.getWidth()  ;
		}
		
		Debugger.print("dstWidth:" + targetW + "  dstHeight:" + targetH);
		if(targetW <= 0 || targetH <= 0) return null;
		mBitmap = Bitmap.createScaledBitmap(mBitmap, targetW, targetH, false);
		// The sums are long so that adding many pixel coordinates does not overflow an int.
		long cx = 0 , cy= 0 ;
		int count = 0;
		for(int i = 0 ; i< targetW ; i++){
			for(int j = 0; j < targetH ; j++){
				// Only exact opaque black, ARGB ff000000, counts; near-black or translucent pixels
				// are ignored.
				if(mBitmap.getPixel(i, j) == Color.argb(0xff, 0x00, 0x00, 0x00) ){
					Debugger.print("发现目标点:" + i + ":" + j) ;
					cx += i ; cy += j ;
					count ++;
				}
			}
		}
		if(count == 0 ) return null; 
		// Integer division floors the centroid. Black pixels at x 10 and 13 give cx 11; with cy
		// 20, a target point (100, 50) yields the origin (89, 30).
		cx = cx / count;cy = cy / count;
		return new Point(point.x - (int) cx, point.y - (int) cy);
	}
}
