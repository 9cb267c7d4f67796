/*
 * Creates TextShapes for chart labels and caches one Paint per color in a SparseArray. The base
 * Paint under key 0 is bold, blue and size 15. A Paint for any other color is a copy of it with
 * the color changed, so all text shares its typeface and text size.
 */
package com.lanbelor.jchartlib.element;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.SparseArray;

import com.lanbelor.jchartlib.element.model.TextShape;

public class TextFactory{
    /**
     * Keyed by color int; key 0 holds the base Paint.
     */
    private SparseArray<Paint> paints;

    public TextFactory(){
        paints=new SparseArray<>();
        Paint paint=new Paint();
        paint.setColor(Color.BLUE);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(15);
        paints.put(0,paint);
    }

    public TextShape createText(int i,int posY,String text,float size,int... p){
        return createTextAt(new Point(i,posY),0,text,size,p);
    }

    public TextShape createNumberText(int i,int posY,float size,int... p){
        // The text is the posY value, so createNumberText(3, 7, ...) writes "7" at (3,7).
        return createText(i,posY,posY+"",size,p);
    }

    public TextShape createLabel(int x,int y,String s,float size,int... p){
        return createTextAt(new Point(x,y),0,s,size,p);
    }

    public TextShape createNumberLabel(int x,int y,float size,int... p){
        // The text is the x value, so createNumberLabel(5, 0, ...) writes "5" at (5,0).
        return createLabel(x,y,x+"",size,p);
    }

    public TextShape createTextAt(Point posX,int axis,String text,float size,int... p){
        int color;
        int align;
        // The varargs are read as [align, color]. With fewer than two values, the alignment is -1
        // and the color key is 0, which selects the blue base Paint.
        if(p!=null && p.length>1){
            color=p[1];
            align=p[0];
        }else{
            align=-1;
            color=0;
        }
        // The first request for a color copies the base Paint and recolors it; later requests
        // reuse that same object. A requested color of 0 gets the blue base Paint, not a
        // transparent one.
        Paint paint=paints.get(color);
        if(paint==null){
            paint=new Paint(paints.get(0));
            paint.setColor(color);
            paints.put(color,paint);
        }
        return new TextShape(posX,axis,text,paint,align,size);
    }
}
