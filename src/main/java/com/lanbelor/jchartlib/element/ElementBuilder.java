/*
 * Contract for builders that take a ChartConfig, map points to screen coordinates and produce one
 * Drawable2.
 */
package com.lanbelor.jchartlib.element;

import android.graphics.PointF;

import com.lanbelor.jchartlib.element.model.ChartConfig;

public interface ElementBuilder{
    ElementBuilder withConfig(ChartConfig config);
    Drawable2 build();
    PointF toScreen(PointF point);
}
