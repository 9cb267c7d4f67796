/*
 * Draws one rectangle. RectBuilder maps the RectShape's top-left and bottom-right integer corners
 * through the config's mapPoint and makes a RectF from them. The element draws that RectF with the
 * shape's Paint only if the shape's visible flag was true when it was built.
 */
package com.lanbelor.jchartlib.element;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lanbelor.jchartlib.element.model.ChartConfig;
import com.lanbelor.jchartlib.element.model.RectShape;

public class RectElement extends BaseElement{
    private RectF bounds;
    /**
     * Copied from the shape at build time, so later changes to the shape have no effect.
     */
    private boolean visible;

    private Paint paint;

    private RectElement(RectF rectF,boolean v,Paint paint){
        this.bounds=rectF;
        this.visible=v;
        this.paint=paint;
    }

    @Override
    public void draw(Canvas canvas){
        if(visible)
            canvas.drawRect(bounds,paint);
    }

    public static class RectBuilder implements ElementBuilder{
        private RectShape spec;
        private ChartConfig config;

        public RectBuilder(RectShape spec){
            this.spec=spec;
        }

        @Override
        public Drawable2 build(){
            Rect r=this.spec.getRect();
            Point point1=new Point(r.left,r.top);//左上角
            Point point2=new Point(r.right,r.bottom);//右下角
            PointF pf1=new PointF(point1);
            PointF pf2=new PointF(point2);
            pf1=toScreen(pf1);
            pf2=toScreen(pf2);
            // The mapped corners are used as given, without reordering, so left may exceed right
            // or top may exceed bottom.
            RectF rectF=new RectF(pf1.x,pf1.y,pf2.x,pf2.y);
            return new RectElement(rectF,spec.isVisible(),spec.getPaint());
        }

        @Override
        public ElementBuilder withConfig(ChartConfig config){
            // Both names set the same field; setConfig returns RectBuilder, so callers can chain
            // it.
            return setConfig(config);
        }

        public RectBuilder setConfig(ChartConfig config){
            this.config=config;
            return this;
        }

        @Override
        public PointF toScreen(PointF point){
            // Needs config set first, through withConfig or setConfig.
            return config.mapPoint(point);
        }
    }
}
