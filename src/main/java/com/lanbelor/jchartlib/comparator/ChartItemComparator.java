/*
 * Compares getZIndex with < and ==, giving -1, 0 or 1. Equal z-indexes give 0, so a stable sort
 * keeps such elements in their existing order.
 */
package com.lanbelor.jchartlib.comparator;

import com.lanbelor.jchartlib.element.Drawable2;

import java.util.Comparator;

/**
 * Orders chart elements by z-index, lowest first, so higher ones are drawn on top.
 */
public class ChartItemComparator implements Comparator<Drawable2> {

    @Override
    public int compare(Drawable2 first, Drawable2 second) {
        return first.getZIndex() < second.getZIndex() ? -1 : (first.getZIndex() == second.getZIndex() ? 0 : 1);
    }
}
