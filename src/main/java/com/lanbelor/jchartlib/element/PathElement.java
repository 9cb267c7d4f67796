/*
 * Draws a series of screen points as dots, optionally joined into a polyline. PathBuilder maps
 * each point through the config's mapPoint when it is added, sorts the points by x and sets the
 * break point to where data (0,0) lands. On draw, every point gets a dot in the point color and
 * width. In PATH style, a point on the break point's screen row but at another x ends the current
 * run, and the next point starts a new subpath.
 */
package com.lanbelor.jchartlib.element;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.lanbelor.jchartlib.element.model.ChartConfig;
import com.lanbelor.jchartlib.element.model.PathShape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PathElement extends BaseElement{
    /**
     * Screen coordinates, sorted by ascending x by the builder.
     */
    private List<PointF> points;
    private PathShape.PathStyle style;
    private Paint paint;
    private int pointColor;
    private int pathColor;
    /**点的宽度**/
    private float pointWidth=0;
    /**断点**/
    private PointF breakPoint;

    private PathElement(List<PointF> points,PathShape.PathStyle style,
                        Paint paint,int pointColor,int pathColor,float p){
        this.points=points;
        this.style=style;
        this.paint=paint;
        this.pointColor=pointColor;
        this.pathColor=pathColor;
        this.pointWidth=p;
    }

    @Override
    public void draw(Canvas canvas){
        if(points==null)return;
        if(points.size()==0)return;
        // A null style makes the switch throw NullPointerException.
        switch (style){
            case PATH:
                drawElements(canvas,true);
                break;
            case POINT:
                drawElements(canvas,false);
                break;
        }
    }

    public List<PointF> getPoints(){
        return points;
    }

    public void setBreakPoint(PointF point){
        this.breakPoint=point;
    }

    private void drawElements(Canvas canvas,boolean isPath){
        int size = points.size();
        // The Paint's color and stroke width are saved and restored, so the shape's Paint is left
        // as it was found.
        int currentColor=paint.getColor();
        Path pathLine=new Path();
        boolean flagBreak=false;
        for(int i=0;i<size;i++){
            PointF point=points.get(i);
            paint.setColor(pointColor);
            float currentWidth=paint.getStrokeWidth();
            paint.setStrokeWidth(pointWidth);
            // A dot is drawn for every point, in both styles and even on the break row.
            canvas.drawPoint(point.x,point.y,paint);
            paint.setStrokeWidth(currentWidth);
            if(isPath){
                // Exact float comparison. With the break point at (40,300), a point at (90,300) is
                // left out of the line and sets the flag. A point at (40,300) matches both
                // coordinates and joins normally.
                if(breakPoint!=null && breakPoint.y==point.y && breakPoint.x!=point.x){
                    flagBreak=true;
                }else if(i==0 || flagBreak){
                    pathLine.moveTo(point.x,point.y);
                    if(flagBreak)flagBreak=false;
                }else{
                    pathLine.lineTo(point.x,point.y);
                }
            }
        }
        // In POINT style pathLine stays empty, so this draws nothing.
        paint.setColor(pathColor);
        canvas.drawPath(pathLine,paint);
        paint.setColor(currentColor);
    }

    public static class PathBuilder implements ElementBuilder{
        private PathShape spec;
        private ChartConfig config;
        private List<PointF> points=new ArrayList<>();

        public PathBuilder(PathShape pathShape){
            this.spec=pathShape;
        }

        /**
         * The point is mapped at once, so withConfig must come before the first addPoint.
         */
        public PathBuilder addPoint(PointF pf){
            this.points.add(toScreen(pf));
            return this;
        }

        public PathElement buildPath(){
            // Sorting by screen x makes the line run left to right whatever the add order;
            // Collections.sort is stable, so points with equal x keep their add order.
            Collections.sort(points,new PointXComparator(this));
            PathElement elm=new PathElement(points,spec.getStyle(),spec.getPaint(),
                    spec.getPointColor(),spec.getPathColor(),spec.getPointWidth());
            // The break point is the screen position of data (0,0), found through the same
            // mapping.
            elm.setBreakPoint(toScreen(new PointF(0,0)));
            return elm;
        }

        @Override
        public ElementBuilder withConfig(ChartConfig config){
            this.config=config;
            return this;
        }

        @Override
        public Drawable2 build(){
            return buildPath();
        }

        @Override
        public PointF toScreen(PointF point){
            return config.mapPoint(point);
        }
    }
}
