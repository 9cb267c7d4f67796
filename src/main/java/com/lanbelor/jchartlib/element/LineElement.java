/*
 * Draws one straight segment in screen coordinates. LineBuilder copies the LineShape's two integer
 * points, maps them through the config's mapPoint and clamps them. The start x is kept at or above
 * -100 and the end x at or below config.width + 100. The element strokes the segment as a Path
 * using the shape's Paint.
 */
package com.lanbelor.jchartlib.element;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.lanbelor.jchartlib.element.model.ChartConfig;
import com.lanbelor.jchartlib.element.model.LineShape;

public class LineElement extends BaseElement{
    private PointF start,end;
    private Paint paint;

    private LineElement(PointF start,PointF end,Paint p){
        this.start=start;
        this.end=end;
        this.paint=p;
    }

    @Override
    public void draw(Canvas canvas){
        // If any part is missing, the line is skipped instead of failing.
        if(start==null || end==null || paint==null)return;
        Path path=new Path();
        path.moveTo(start.x,start.y);
        path.lineTo(end.x,end.y);
        canvas.drawPath(path,paint);
    }

    public static class LineBuilder implements ElementBuilder{
        private LineShape spec;
        private ChartConfig config;

        public LineBuilder(LineShape spec){
            this.spec=spec;
        }

        public LineElement buildLine(){
            // Copies into new PointF objects, so the shape's own points are never changed.
            PointF start=new PointF(this.spec.getStart());
            PointF end=new PointF(this.spec.getEnd());
            start=toScreen(start);
            end=toScreen(end);
            // Only the start's left side and the end's right side are limited. A start at -350
            // becomes -100, but an end to the left or a start past the right edge is left as
            // mapped.
            if(start.x<-100)start.x=-100;
            if(end.x>config.width+100)end.x=config.width+100;
            return new LineElement(start,end,this.spec.getPaint());
        }

        @Override
        public ElementBuilder withConfig(ChartConfig c){
            this.config=c;
            return this;
        }

        @Override
        public Drawable2 build(){
            return buildLine();
        }

        @Override
        public PointF toScreen(PointF point){
            return config.mapPoint(point);
        }
    }
}
