/*
 * Contract for turning float or integer data points into screen PointF values and for setting the
 * origin offset.
 */
package com.lanbelor.jchartlib.transform;

import android.graphics.Point;
import android.graphics.PointF;

public interface Transform{
    PointF toScreen(PointF point);
    PointF toScreenPoint(Point point);
    void updateOffset(Point origin);
}
