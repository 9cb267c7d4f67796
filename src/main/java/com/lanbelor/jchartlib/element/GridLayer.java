/*
 * Builds and draws the chart's background grid. GridBuilder walks every integer from the config's
 * minimum to its maximum on each axis. Where a value is a multiple of the key distance it adds a
 * key line and, optionally, a number label; where it is a multiple of the minor distance it adds a
 * minor line. Each line and label is built by its own builder against the same config and
 * collected into one list. The finished GridLayer sorts that list with ChartItemComparator before
 * every draw.
 */
package com.lanbelor.jchartlib.element;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;

import com.lanbelor.jchartlib.CoordinateSystem;
import com.lanbelor.jchartlib.effect.PathEffectType;
import com.lanbelor.jchartlib.element.model.ChartConfig;
import com.lanbelor.jchartlib.element.model.LabelShape;
import com.lanbelor.jchartlib.element.model.LineShape;
import com.lanbelor.jchartlib.element.model.TextShape;
import com.lanbelor.jchartlib.comparator.ChartItemComparator;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class GridLayer extends BaseElement{
    /**
     * This is the builder's own list, passed in without copying; draw sorts it in place.
     */
    private List<Drawable2> elements;
    private Comparator<Drawable2> comparator=new ChartItemComparator();
    private Gson gson;

    private GridLayer(List<Drawable2> elements){
        // The layer itself sits at z-index 0; the labels inside it get 2, and the lines keep
        // BaseElement's default of 0.
        setZIndex(0);
        this.elements=elements;
    }

    @Override
    public void draw(Canvas canvas){
        // A null or empty list draws nothing.
        if(elements==null || elements.size()==0)return;
        // The list is sorted in place on every call, so items whose z-index changed after building
        // still draw in comparator order.
        Collections.sort(elements,comparator);
        for(Drawable2 cds:elements){
            cds.draw(canvas);
        }
    }

    private Gson getGson(){
        if(gson==null){
            gson=new Gson();
        }
        return gson;
    }

    /**
     * Collects one grid's lines and labels. build adds the vertical set and then the horizontal
     * set to the same list.
     */
    public static class GridBuilder{
        private ChartConfig config;
        /**
         * One factory per builder, so every label of this grid shares the factory's per-color
         * Paint cache.
         */
        private TextFactory textFactory;
        private List<Drawable2> elements=new LinkedList<>();

        public GridBuilder(ChartConfig config){
            this.config=config;
            textFactory=new TextFactory();
        }

        /**
         * Each call appends to the builder's single list, and the returned layer shares that list.
         */
        public GridLayer build(){
            addVerticalLines();
            addHorizontalLines();
            return new GridLayer(elements);
        }

        private void addLabel(TextShape ts){
            // Copies each TextShape field into a LabelShape; the alignment is set separately after
            // construction.
            LabelShape labelShape=new LabelShape(ts.getText(),ts.getAxis(),ts.getPaint(),ts.getPosition(),ts.getSize());
            labelShape.setAlign(ts.getAlign());
            Drawable2 label=new LabelElement.LabelBuilder(labelShape).withConfig(config).build();
            // Labels go to z-index 2, above the layer's own 0.
            label.setZIndex(2);
            elements.add(label);
        }

        private void addVerticalLines(){
            int realDisplayWidth=config.getXMax();
            int realStartX=config.getXMin();
            // Inclusive loop over every integer x. For example, with xMin 0, xMax 10, key distance
            // 5 and minor distance 1, there are key lines at 0, 5 and 10 and minor lines at the
            // other eight values.
            for(int i=realStartX;i<=realDisplayWidth;i++){
                // The key test runs first, so a value that is a multiple of both distances gets
                // only the key line. A key or minor distance of 0 makes the modulo throw
                // ArithmeticException.
                if(i%config.getXKeyPointDistance()==0){
                    if(config.isXLabelVisible()){
                        // The label text is the x value, placed at yMin. The coordinate type is
                        // read as the alignment and the label color as the color.
                        TextShape labelText=textFactory.createNumberLabel(i,config.getYMin(),config.getLabelSize(),
                                new int[]{config.getCoordinateType(),config.getLabelColor()});
                        addLabel(labelText);
                    }
                    // Each line gets a fresh Paint, so changing one line's paint never affects
                    // another.
                    Paint p=createPaint(config.getXKeyLineEffect());
                    p.setColor(config.getKeyLineColor());
                    p.setStrokeWidth(config.getKeyLineWidth());
                    p.setStyle(Paint.Style.STROKE);
                    LineShape lineShape=new LineShape();
                    // The line spans the full y range at this x, in data units; LineBuilder maps
                    // it to the screen.
                    lineShape.setStart(new Point(i,config.getYMin()));
                    lineShape.setEnd(new Point(i,config.getYMax()));
                    lineShape.setPaint(p);
                    Drawable2 line=new LineElement.LineBuilder(lineShape).withConfig(config).build();
                    elements.add(line);
                }else if(i%config.getXCkeyPointDistance()==0){
                    Paint p=createPaint(config.getXMinorLineEffect());
                    p.setColor(config.getMinorLineColor());
                    p.setStrokeWidth(config.getMinorLineWidth());
                    p.setStyle(Paint.Style.FILL_AND_STROKE);
                    LineShape lineShape=new LineShape();
                    lineShape.setStart(new Point(i,config.getYMin()));
                    lineShape.setEnd(new Point(i,config.getYMax()));
                    lineShape.setPaint(p);
                    Drawable2 line=new LineElement.LineBuilder(lineShape).withConfig(config).build();
                    elements.add(line);
                }
            }
        }

        private void addHorizontalLines(){
            int realDisplayHeight=config.getYMax();
            int realStartY=config.getYMin();
            for(int i=realStartY;i<=realDisplayHeight;i++){
                // Same key-before-minor rule as the vertical pass. createNumberText takes its text
                // from its second argument, so the label reads the y value i.
                if(i%config.getYKeyPointDistance()==0){
                    if(config.isYLabelVisible()){
                        // The label sits at xMin unless the coordinate type has the X_MIDDLE bit
                        // set. In that case it sits at the midpoint found with integer division:
                        // xMin -10 and xMax 10 give 0, and 0 and 5 give 2.
                        int posX=config.getXMin();
                        if((config.getCoordinateType()& CoordinateSystem.CoordinateType.X_MIDDLE.getValue())==CoordinateSystem.CoordinateType.X_MIDDLE.getValue()){
                            posX=config.getXMin()+(config.getXMax()-config.getXMin())/2;
                        }
                        TextShape xLabelText=textFactory.createNumberText(posX,i,config.getLabelSize(),
                                new int[]{config.getCoordinateType(),config.getLabelColor()});
                        addLabel(xLabelText);
                    }
                    Paint p=createPaint(config.getYKeyLineEffect());
                    p.setColor(config.getKeyLineColor());
                    p.setStrokeWidth(config.getKeyLineWidth());
                    p.setStyle(Paint.Style.STROKE);
                    LineShape lineShape=new LineShape();
                    // Horizontal lines run 100 data units past each end of the x range.
                    // LineBuilder then limits the mapped start x to no less than -100 and the end
                    // x to no more than width+100 on screen.
                    lineShape.setStart(new Point(config.getXMin()-100,i));
                    lineShape.setEnd(new Point(config.getXMax()+100,i));
                    lineShape.setPaint(p);
                    Drawable2 line=new LineElement.LineBuilder(lineShape).withConfig(config).build();
                    elements.add(line);
                }else if(i%config.getYCkeyPointDistance()==0){
                    Paint p=createPaint(config.getYMinorLineEffect());
                    p.setColor(config.getMinorLineColor());
                    p.setStrokeWidth(config.getMinorLineWidth());
                    p.setStyle(Paint.Style.STROKE);
                    LineShape lineShape=new LineShape();
                    lineShape.setStart(new Point(config.getXMin()-100,i));
                    lineShape.setEnd(new Point(config.getXMax()+100,i));
                    lineShape.setPaint(p);
                    Drawable2 line=new LineElement.LineBuilder(lineShape).withConfig(config).build();
                    elements.add(line);
                }
            }
        }

        /**
         * NONE leaves a plain Paint with no path effect. A null type makes the switch throw
         * NullPointerException.
         */
        private Paint createPaint(PathEffectType pathEffectType){
            Paint paint=new Paint();
            switch (pathEffectType){
                case CornerPathEffect:
                    applyCornerEffect(paint);
                    break;
                case DashPathEffect:
                    applyDashEffect(paint);
                    break;
            }
            return paint;
        }

        private Paint applyCornerEffect(Paint paint){
            // Rounds the path's corners with a radius of 5.
            CornerPathEffect dashEffect=new CornerPathEffect(5);
            paint.setPathEffect(dashEffect);
            return paint;
        }

        private Paint applyDashEffect(Paint paint){
            // Dashes of 5 on and 5 off, with the pattern started 1 unit in by the phase.
            DashPathEffect dashEffect=new DashPathEffect(new float[]{5,5,5,5},1);
            paint.setPathEffect(dashEffect);
            return paint;
        }
    }
}
