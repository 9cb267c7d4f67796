/*
 * A RelativeLayout that first draws its children and then covers itself with a translucent dark
 * overlay, leaving a clear hole over the view given to setHighlightView. The hole rectangle and
 * the overlay bitmap are computed on the first draw and cached in highlightRect and overlayBitmap.
 * setHighlightView must therefore be called before the first draw, with a target that is already
 * laid out, and later size or target changes are not reflected.
 */
package com.bm.ui.communication;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class HighlightLayout extends RelativeLayout{
    private Paint overlayPaint,clearPaint;
    private Rect highlightRect;
    private Bitmap overlayBitmap;
    private View targetView;
    private int highlightColor= Color.parseColor("#33000000");
    public HighlightLayout(Context context) {
        this(context,null);
    }

    public HighlightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        overlayPaint = new Paint();
        overlayPaint.setAlpha(255);
        overlayPaint.setColor(highlightColor);
        clearPaint = new Paint();
        clearPaint.setColor(Color.RED);
        clearPaint.setAlpha(0);
        // CLEAR mode zeroes destination pixels, so drawing highlightRect with this paint punches a
        // fully transparent hole in the overlay bitmap. The paint's colour and alpha have no
        // effect.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setAntiAlias(true);
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.save();
        if(null==highlightRect){
            int width = targetView.getWidth();
            int height = targetView.getHeight();
            int left = targetView.getLeft();
            int top = targetView.getTop();
            // getLeft and getTop are relative to the target's parent, so the hole lines up only
            // when the target is a direct child of this layout.
            highlightRect = new Rect(left,top,left+width,top+height);
        }
        if(null==overlayBitmap){
            // The bitmap is sized to the layout at first draw; a zero width or height makes
            // createBitmap throw.
            overlayBitmap = Bitmap.createBitmap(getWidth(),getHeight(),Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(overlayBitmap);
            canvas1.drawRect(0,0,getWidth(),getHeight(),overlayPaint);
            canvas1.drawRect(highlightRect,clearPaint);
        }
        canvas.drawBitmap(overlayBitmap,0,0,null);
        canvas.restore();
    }

    public void setHighlightView(View view){
        this.targetView = view;
    }
}
