/*
 * Maps points exactly as LinearTransform does. The constructor also records, as offset, the screen
 * position of x = (maxX-minX)/2 at y = maxY; this class's toScreen does not read it.
 */
package com.lanbelor.jchartlib.transform;

import android.graphics.Point;
import android.graphics.PointF;

public class CenteredTransform extends BaseTransform{
    public CenteredTransform(int width,int height,int xMin,int xMax,int yMin,int yMax,float[] padding){
        super(width, height, xMin, xMax, yMin, yMax, padding);
        // Integer division: a range of 0..9 gives x 4.
        updateOffset(new Point((maxX-minX)/2,maxY));
    }

    @Override
    public PointF toScreenPoint(Point point){
        return toScreen(new PointF(point));
    }

    @Override
    public PointF toScreen(PointF point) {
        PointF pf=new PointF();
        pf.x=(float) (padding[0]+mapX(point.x));
        // y is flipped so larger values sit higher: height 400, bottom padding 20 and mapY 100
        // give y 280.
        pf.y = (float) (this.height - padding[1] - mapY(point.y));
        return pf;
    }
}
