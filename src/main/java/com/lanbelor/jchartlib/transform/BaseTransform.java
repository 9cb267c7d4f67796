/*
 * Maps data coordinates into a padded screen area. The constructor stores the size, data range and
 * padding, then computes one pixels-per-unit scale for each axis. Subclasses combine mapX and mapY
 * with the padding. updateOffset stores the screen position of a given origin for subclasses that
 * shift by it.
 */
package com.lanbelor.jchartlib.transform;

import android.graphics.Point;
import android.graphics.PointF;

public abstract class BaseTransform implements Transform{
    protected int width,height;
    protected double scaleX=0,scaleY=0;
    /**
     * 远点坐标偏移量
     */
    protected PointF offset=new PointF(0,0);
    protected int minX,maxX,minY,maxY;


    /**
     * 四个方向的边距<br/>
     * index 0:左<br/>
     * 1:下<br/>
     * 2:右<br/>
     * 3:上
     */
    protected float[] padding;

    public BaseTransform(int width,int height,int xMin,int xMax,int yMin,int yMax,float[] padding){
        this.width=width;
        this.height=height;
        maxX=xMax;
        maxY=yMax;
        minX=xMin;
        minY=yMin;
        this.padding=padding;
        computeScale();
    }

    private void computeScale(){
        // For example, width 500 with left padding 20 and right padding 30 over x 0..90 gives
        // 450/90 = 5 pixels per unit. Equal min and max divide by zero in double math, which gives
        // an infinite or NaN scale. padding needs at least four entries.
        scaleX=(this.width-(padding[0]+padding[2]))/((double)(maxX-minX));
        scaleY=(this.height-(padding[1]+padding[3]))/((double)(maxY-minY));
    }

    protected double mapX(double x){
        // Measured from minX, so minX maps to 0 before padding is added.
        return (x-minX)*scaleX;
    }

    protected double mapY(double y){
        return (y-minY)*scaleY;
    }

    @Override
    public void updateOffset(Point origin){
        // Calls the subclass's toScreenPoint, so the scale must already be computed; the
        // constructor sees to that.
        this.offset=toScreenPoint(origin);
    }
}
