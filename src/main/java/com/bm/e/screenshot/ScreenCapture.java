/*
 * Captures the activity's window as a bitmap by rendering its decor view, then crops away the
 * status bar or crops to a given rectangle. The capture() method fulfils BitmapSource using the
 * activity set beforehand and the full-screen crop. The offset moves the crop's top edge further
 * down.
 */
package com.bm.e.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.bm.common.Debugger;
import com.bm.e.screenshot.source.BitmapSource;

public class ScreenCapture implements BitmapSource{
	private Activity activity;
    /**
     * Extra pixels to skip below the crop's top edge; it stays 0 until setOffset is called.
     */
    private int offset;
	public Bitmap captureRect(Activity act, Rect rect){
	     final View view = act.getWindow().getDecorView();
	     // The drawing cache is enabled before drawView reads it. It is released by
	     // destroyDrawingCache only after cropping, because cropping reads its pixels.
	     view.setDrawingCacheEnabled(true);
	     
	     Bitmap bmp = drawView(view);
	  // 获取状态栏高度
     	Rect rectAngle = new Rect();
     	act.getWindow().getDecorView().getWindowVisibleDisplayFrame(rectAngle);
     	int statusBarHeight = rectAngle.top;
     	Debugger.print("" + statusBarHeight);
     	// 获取屏幕长和高
     	int width = act.getWindowManager().getDefaultDisplay().getWidth();
     	int height = act.getWindowManager().getDefaultDisplay().getHeight();

     	Debugger.print("rect:"+rect+" offset:"+offset);
		// 去掉状态栏
		Bitmap bmpCapture;
		if(rect==null){
			// With no rectangle the crop spans the full width from the status bar plus offset to
			// the screen bottom; a 50 px status bar, offset 10 and height 1280 give y 60 and
			// height 1220.
			bmpCapture = Bitmap.createBitmap(bmp, 0, statusBarHeight+offset, width, height
         		- statusBarHeight-offset);
		}else{
			 // The crop moves down by offset and shrinks by the same amount, so its bottom edge
			 // stays put: rect (0,100,720,500) with offset 20 crops y 120 to 500, height 380.
			 bmpCapture = Bitmap.createBitmap(bmp, rect.left, rect.top+offset, rect.width(), rect.height()-offset);
		}

        view.destroyDrawingCache();
		return bmpCapture;
    }

   /**
    * SDK 9及以下直接绘制到新位图，否则使用绘图缓存
    * */
	protected Bitmap drawView(View view) {
		Bitmap bmp;
		if(Build.VERSION.SDK_INT<=9){
			 bmp = Bitmap.createBitmap(view.getWidth(),view.getHeight(),Bitmap.Config.ARGB_8888);
		     Canvas canvas = new Canvas(bmp);
		     view.draw(canvas);
		}else{
			// This bitmap belongs to the view's drawing cache, which captureRect destroys once the
			// crop is made.
			bmp = view.getDrawingCache();
        }
		return bmp;
	}


	@Override
	public Bitmap capture() {
		// Returns null when no activity has been set; otherwise it takes the full-screen crop.
		return activity!=null?captureRect(activity,null):null;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setOffset(int offset){
		this.offset = offset;
	}
	
}
