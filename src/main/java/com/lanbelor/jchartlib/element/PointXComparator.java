/*
 * Orders PointF values by x alone, ascending, for sorting path points. y is ignored, so two points
 * with equal x compare as equal.
 */
package com.lanbelor.jchartlib.element;

import android.graphics.PointF;

import java.util.Comparator;

class PointXComparator implements Comparator{
    final PathElement.PathBuilder builder;

    PointXComparator(PathElement.PathBuilder builder){
        this.builder=builder;
    }

    @Override
    public int compare(Object o1,Object o2){
        return compareX((PointF)o1,(PointF)o2);
    }

    public int compareX(PointF pf1,PointF pf2){
        // Returns the sign of the x difference: 2.5 against 1.0 gives 1, and equal x gives 0.
        return (pf1.x-pf2.x)>0?1:((pf1.x-pf2.x)<0?-1:0);
    }
}
