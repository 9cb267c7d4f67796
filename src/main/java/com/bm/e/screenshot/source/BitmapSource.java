/*
 * Single-method contract for anything that supplies a bitmap to process.
 */
package com.bm.e.screenshot.source;

import android.graphics.Bitmap;

/**
 * 屏幕截屏或者应用截屏的接口
 * 
 * 实现这个接口的类完成获取要进行处理的位图
 * */
public interface BitmapSource {
	
	Bitmap capture();

}
