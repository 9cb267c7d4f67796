/*
 * Plain mapping: screen x is the left padding plus the scaled distance from minX. Screen y is the
 * height minus the bottom padding minus the scaled distance from minY. The offset is not used.
 */
package com.lanbelor.jchartlib.transform;

import android.graphics.Point;
import android.graphics.PointF;

public class LinearTransform extends BaseTransform{
    public LinearTransform(int width,int height,int xMin,int xMax,int yMin,int yMax,float[] padding){
        super(width, height, xMin, xMax, yMin, yMax, padding);
    }

    @Override
    public PointF toScreenPoint(Point point){
        return toScreen(new PointF(point));
    }

    @Override
    public PointF toScreen(PointF point) {
        PointF pf=new PointF();
        pf.x=(float) (padding[0]+mapX(point.x));
        // A point at minY lands exactly on the bottom padding edge, at height - padding[1].
        pf.y = (float) (this.height - padding[1] - mapY(point.y));
        return pf;
    }
}
