/*
 * Collects the drawables that make up one chart, and builds all of them against a single
 * ChartConfig. The constructor adds a GridLayer first. After that, addPath, addPoints and addShape
 * each build an element through its builder, stamp the given z-index on it and append it to one
 * shared list. getElements hands that list out as is.
 */
package com.lanbelor.jchartlib;

import android.graphics.Point;
import android.graphics.PointF;

import com.lanbelor.jchartlib.element.Drawable2;
import com.lanbelor.jchartlib.element.ElementBuilder;
import com.lanbelor.jchartlib.element.GridLayer;
import com.lanbelor.jchartlib.element.PathElement;
import com.lanbelor.jchartlib.element.RectElement;
import com.lanbelor.jchartlib.element.model.ChartConfig;
import com.lanbelor.jchartlib.element.model.LineShape;
import com.lanbelor.jchartlib.element.model.PathShape;
import com.lanbelor.jchartlib.element.model.RectShape;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ChartBuilder{
    /**
     * Keeps insertion order, so the grid built in the constructor is always the first entry.
     */
    private LinkedList<Drawable2> elements=new LinkedList<>();
    private ChartConfig config;

    public ChartBuilder(ChartConfig chartConfig){
        this.config=chartConfig;
        addGrid();
    }

    private void addGrid(){
        // The grid reads the config while it is built, so config must be assigned before this
        // runs.
        Drawable2 grid=new GridLayer.GridBuilder(config).build();
        elements.add(grid);
    }

    public void clear(){
    }

    public void applyStyle(LineShape style,int zIndex){
        
    }

    public void addElement(Drawable2 element){
        elements.add(element);
    }

    public void addPath(PathShape pathShape,PointF[] points,int zIndex){
        PathElement.PathBuilder builder=new PathElement.PathBuilder(pathShape);
        builder.withConfig(this.config);
        // The builder converts each point to screen space as it is added, which is why withConfig
        // is called first.
        for(PointF p:points){
            builder.addPoint(p);
        }
        Drawable2 element=builder.buildPath();
        // Set after building, since buildPath takes no z-index and BaseElement starts at 0.
        element.setZIndex(zIndex);
        elements.add(element);
    }

    public void addPoints(PathShape pathShape,List<Point> points,int zIndex){
        // A null list or shape adds nothing. An empty list still adds a path element, and that
        // element draws nothing.
        if(points==null || pathShape==null)return;
        List<PointF> pointFS=new ArrayList<>();
        for(Point point:points){
            // Each integer point is widened to floats, e.g. (3,4) becomes (3.0,4.0).
            pointFS.add(new PointF(point));
        }
        addPath(pathShape,pointFS.toArray(new PointF[0]),zIndex);
    }

    public void addShape(RectShape rectRenderStyle,int zIndex){
        ElementBuilder builder=new RectElement.RectBuilder(rectRenderStyle).setConfig(this.config);
        Drawable2 rectElement=builder.build();
        rectElement.setZIndex(zIndex);
        elements.add(rectElement);
    }

    /**
     * This is the live list, so a caller that adds or removes items changes what this builder
     * holds.
     */
    public List<Drawable2> getElements(){return elements;}
    public ChartConfig getConfig(){return config;}
}
