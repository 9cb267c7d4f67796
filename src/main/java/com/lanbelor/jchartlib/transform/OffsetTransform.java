/*
 * Same as LinearTransform but shifts every x by offset.x. The offset starts at (0,0) and changes
 * only through updateOffset, so until then the results match LinearTransform's.
 */
package com.lanbelor.jchartlib.transform;

import android.graphics.Point;
import android.graphics.PointF;

public class OffsetTransform extends BaseTransform{
    public OffsetTransform(int width,int height,int xMin,int xMax,int yMin,int yMax,float[] padding){
        super(width, height, xMin, xMax, yMin, yMax, padding);
    }

    @Override
    public PointF toScreenPoint(Point point){
        return toScreen(new PointF(point));
    }

    @Override
    public PointF toScreen(PointF point) {
        PointF pf=new PointF();
        // updateOffset computes the new offset with this same method, so the current offset.x is
        // part of it; a second call with the same origin gives a different offset than the first.
        pf.x=(float) (offset.x+padding[0]+mapX(point.x));
        pf.y = (float) (this.height - padding[1] - mapY(point.y));
        return pf;
    }
}
