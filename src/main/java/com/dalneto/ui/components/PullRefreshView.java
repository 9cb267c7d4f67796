/*
 * Draws a pull-to-refresh header as a state machine over ViewStatus. While PULL_DOWN or DRAG_DOWN
 * it follows the height its parent gives it, and startRelease begins a timed chain of release,
 * spring, pop, outer-circle, refreshing and done phases. Each phase's ratio getter compares
 * System.currentTimeMillis with that phase's start and end times and starts the next phase once
 * the end has passed, so the chain advances only while onDraw keeps calling those getters.
 * setRefreshing(false) ends the refreshing loop, and the done phase ends in STOP, calling the
 * OnAniDoneListener if one is set.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.ogaclejapan.rx.binding.RxProperty;

public class PullRefreshView extends View {
    private static final String TAG = "AnimationView";

    // 各个状态，等待下拉，下拉状态，松手状态，回弹状态，弹出气泡状态，向外扩散圆环状态，正在刷新状态，刷新完成状态，结束状态
    enum ViewStatus {
        PULL_DOWN, DRAG_DOWN, REL_DRAG, SPRING_UP, POP_BALL, OUTER_CIR, REFRESHING, DONE, STOP;

        @Override
        public String toString() {
            String str;
            switch (this) {
            case PULL_DOWN:
                str = "pull down";
                break;
            case DRAG_DOWN:
                str = "drag down";
                break;
            case REL_DRAG:
                str = "release drag";
                break;
            case SPRING_UP:
                str = "spring up";
                break;
            case POP_BALL:
                str = "pop ball";
                break;
            case OUTER_CIR:
                str = "outer circle";
                break;
            case REFRESHING:
                str = "refreshing...";
                break;
            case DONE:
                str = "done!";
                break;
            case STOP:
                str = "stop";
                break;

            default:
                str = "unknown state";
                break;
            }
            return str;
        }
    };

    private ViewStatus status = ViewStatus.PULL_DOWN;
    /**
     * Created with the initial PULL_DOWN value; setStatus writes every later phase into it, so
     * holders of getStatus see the same value as the status field.
     */
    private RxProperty<ViewStatus> statusProperty = RxProperty.of(status);
    
    public RxProperty<ViewStatus> getStatus() {
        return statusProperty;
    }

    // 各个状态持续时间
    private static final long POP_DURATION = 300;
    private static final long OUT_DURATION = 200;
    private static final long DONE_DURATION = 1000;

    private int viewWidth;
    private int viewHeight;

    private int dragHeight; // 超出 pullHeight 的最大下拉高度
    private int pullHeight; // 最小显示高度
    private float curveFactor; // 控制贝塞尔曲线动态效果

    private Paint backPaint;
    private Paint foreFillPaint;
    private Paint strokePaint;

    private int radius; // 小球的初始半径

    // --- 松手动画部分
    // 松手动画持续时间，松手的时间，松手前超出 pullHeight 的高度
    private static long releaseDuration = 200;
    private long relStartTime;
    private long relEndTime;
    private int lastRelHeight;
    private int relBaseHeight;

    // --- 弹性呼吸动画部分
    // 呼吸动画时间
    private static long springDuration = 200;
    private long springStartTime;
    private long springEndTime;

    // ---弹出气泡部分
    private long popStartTime;
    private long popEndTime;

    // ---向外扩散圆的动画部分
    private long outStartTime;
    private long outEndTime;

    // ---进度条转圈动画部分
    // 开始角，结束角
    private int arcStart = 90;
    private int arcEnd = 90;
    private int arcMaxSweep = 270;
    private boolean arcExpanding = true;

    // ---是否正在刷新
    private boolean isRefreshing = true;

    // ---刷新完成，消失
    private long doneStartTime;
    private long doneEndTime;

    private Path path;

    public PullRefreshView(Context context) {
        this(context, null);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context, attrs, defStyle);
    }

    private void initPaints(Context context, AttributeSet attrs, int defStyle) {
        // Both heights are converted from dp to pixels, so at density 2 pullHeight is 200 px and
        // dragHeight 100 px; most drawing positions are measured from these two values.
        pullHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics());
        dragHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        curveFactor = 0.5f;

        backPaint = new Paint();
        backPaint.setAntiAlias(true);
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(0xFF8B90AF);

        foreFillPaint = new Paint();
        foreFillPaint.setAntiAlias(true);
        foreFillPaint.setColor(0xFFFFFFFF);
        foreFillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(0xFFFFFFFF);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5);

        path = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Caps the measured height at pullHeight + dragHeight and keeps the parent's mode: with
        // the 200/100 px example a 400 px spec becomes 300 px, while a 250 px spec passes
        // unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.getSize(heightMeasureSpec) > dragHeight + pullHeight ? MeasureSpec.makeMeasureSpec(dragHeight + pullHeight, MeasureSpec.getMode(heightMeasureSpec))
                : heightMeasureSpec);
    }

    public boolean isPulledEnough() {
        return viewHeight >= pullHeight ? true : false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // The ball radius follows the laid-out height, so a 300 px view gets 50; setRadius
            // overrides it only until the next changed layout.
            radius = getHeight() / 6;
            viewWidth = getWidth();
            viewHeight = getHeight();
            // A height below pullHeight returns the view to PULL_DOWN whatever phase it was in;
            // from PULL_DOWN, reaching pullHeight moves it to DRAG_DOWN, and later phases are left
            // alone.
            if (viewHeight < pullHeight) {
                setStatus(ViewStatus.PULL_DOWN);
            }
            switch (status) {
            case PULL_DOWN:
                if (viewHeight >= pullHeight) {
                    setStatus(ViewStatus.DRAG_DOWN);
                }
                break;
            default:
                break;
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The SPRING_UP to DONE phases call invalidate because their progress is time based and
        // only the next frame advances them; PULL_DOWN, DRAG_DOWN and STOP redraw only when
        // something else invalidates or relays out the view.
        switch (status) {
        case PULL_DOWN:
            canvas.drawRect(0, 0, viewWidth, viewHeight, backPaint);
            break;
        case DRAG_DOWN:
        case REL_DRAG:
            drawDragDown(canvas);
            break;
        case SPRING_UP:
            drawSpringUp(canvas, getSpringDelta());
            invalidate();
            break;
        case POP_BALL:
            drawPopBall(canvas);
            invalidate();
            break;
        case OUTER_CIR:
            drawOuterCircle(canvas);
            invalidate();
            break;
        case REFRESHING:
            drawRefreshing(canvas);
            invalidate();
            break;
        case DONE:
            drawDone(canvas);
            invalidate();
            break;
        case STOP:
            drawDone(canvas);
            break;
        }
        
        // 在松手状态下手动重新布局
        if(status == ViewStatus.REL_DRAG) {
            // During REL_DRAG the view shrinks itself by setting its own layout height to
            // pullHeight plus the remaining extra height; with relBaseHeight 100 and a release
            // ratio of 0.4 the extra is 60. The view needs layout params from a parent here.
            ViewGroup.LayoutParams params = getLayoutParams();
            int temp = 0;
            do { // 等待高度发生变化，或松手动画结束
                temp = getRelHeight();
            } while(temp == lastRelHeight && getRelRatio() != 1);
            lastRelHeight = temp;
            params.height = lastRelHeight + pullHeight;
            requestLayout();
        }
    }

    // 状态1：下拉状态
    private void drawDragDown(Canvas canvas) {
        canvas.drawRect(0, 0, viewWidth, pullHeight, backPaint);
        // 贝塞尔曲线
        // 控制点：curveFactor * viewWidth ，pullHeight + (viewHeight -
        // pullHeight) * 2
        // 结束点：viewWidth，pullHeight
        path.reset();
        path.moveTo(0, pullHeight);
        // Because the control point lies twice the extra height below pullHeight, the curve's
        // midpoint sits at viewHeight: pullHeight 200 and viewHeight 250 give a control y of 300,
        // and 0.25*200 + 0.5*300 + 0.25*200 = 250, centred when curveFactor is 0.5.
        path.quadTo(curveFactor * viewWidth, pullHeight + 2 * (viewHeight - pullHeight), viewWidth, pullHeight);
        canvas.drawPath(path, backPaint);
    }

    // 状态2：回弹状态，delta 为背景曲线的回弹量
    private void drawSpringUp(Canvas canvas, int delta) {
        // 背景
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, pullHeight);
        path.quadTo(viewWidth / 2, pullHeight - delta, viewWidth, pullHeight);
        path.lineTo(viewWidth, 0);
        canvas.drawPath(path, backPaint);

        // 回弹小球
        int bally = pullHeight - delta / 2;
        // bally is delta / 2 above pullHeight, so this branch holds while delta is below
        // dragHeight, that is until the spring ratio reaches 1; with dragHeight 100 and ratio 0.5,
        // bally is 25 px up and still in this branch.
        if (bally > pullHeight - dragHeight / 2) {
            // 变成半圆之前
            int point = (int) (viewWidth / 2 - 2 * radius + radius * getSprRatio());
            path.reset();
            path.moveTo(point, bally);
            path.quadTo(viewWidth / 2, bally - 2 * radius * getSprRatio(), viewWidth - point, bally);
            canvas.drawPath(path, foreFillPaint);
        } else { // 变成半圆之后
            canvas.drawArc(new RectF(viewWidth / 2 - radius, bally - radius, viewWidth / 2 + radius, bally + radius), 180, 180, true, foreFillPaint);
        }
    }

    // 状态3：弹出小球
    private void drawPopBall(Canvas canvas) {
        // 背景
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, pullHeight);
        path.quadTo(viewWidth / 2, pullHeight - dragHeight, viewWidth, pullHeight);
        path.lineTo(viewWidth, 0);
        canvas.drawPath(path, backPaint);

        // 弹出小球
        int point = pullHeight - dragHeight / 2;
        // The ball starts at the peak of the background curve, dragHeight / 2 above pullHeight,
        // and rises two radii as the pop ratio goes from 0 to 1; a 360 degree sweep with useCenter
        // fills a whole disc.
        int ball = (int) (point - 2 * radius * getPopRatio());
        canvas.drawArc(new RectF(viewWidth / 2 - radius, ball - radius, viewWidth / 2 + radius, ball + radius), 180, 360, true, foreFillPaint);

        // 如果未弹出小球
        // 绘制拉伸

        if (getPopRatio() < 1f) {
            drawPopStretch(canvas, ball, point + 1, getPopRatio());
        } else {
            canvas.drawCircle(viewWidth / 2, ball, radius, foreFillPaint);
        }

    }

    // 小球与底部之间的拉伸部分：左右对称的两条二阶贝塞尔曲线
    // ratio从0到1时，控制点的横向偏移从3/4半径减到0
    private void drawPopStretch(Canvas canvas, int ballTop, int balloon, float ratio) {
        // The lower control point sits right of centre by radius * 3 / 4 * (1 - ratio), so radius
        // 40 gives 30 px at ratio 0 and 0 at ratio 1, narrowing the neck. Both callers pass the
        // ball's centre y as ballTop.
        int variableX = (int) (viewWidth / 2 + radius * 3 / 4 * (1 - ratio));
        PointF p0 = new PointF(viewWidth / 2 + radius, ballTop);
        PointF p1 = new PointF(variableX, balloon);
        PointF p2 = new PointF(variableX + radius / 2, balloon);

        path.reset();
        path.moveTo(p0.x, p0.y);
        path.quadTo(p1.x, p1.y, p2.x, p2.y);
        path.lineTo(viewWidth - p2.x, p2.y);
        path.quadTo(viewWidth - p1.x, p1.y, viewWidth - p0.x, p0.y);

        canvas.drawPath(path, foreFillPaint);
    }

    // 状态4：向外扩散圆圈,使用时注意getOutRatio：0-1f
    private void drawOuterCircle(Canvas canvas) {
        // 背景
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(0, pullHeight);
        // The bulge flattens from dragHeight to nothing over the phase; once its time is up,
        // getOutRatio hands over to REFRESHING.
        float temp = (1 - getOutRatio()) * dragHeight;
        
        path.quadTo(viewWidth / 2, pullHeight - temp, viewWidth, pullHeight);
        path.lineTo(viewWidth, 0);
        canvas.drawPath(path, backPaint);

        // 向外扩散圆形
        int point = pullHeight - dragHeight / 2 - 2 * radius;
        canvas.drawCircle(viewWidth / 2, point, radius, foreFillPaint);
    }

    // 状态5：不断刷新环
    private void drawRefreshing(Canvas canvas) {
        canvas.drawRect(0, 0, viewWidth, viewHeight, backPaint);
        int point = pullHeight - dragHeight / 2 - 2 * radius;
        canvas.drawCircle(viewWidth / 2, point, radius, foreFillPaint);
        int outerFact = 10;
        int outerR = radius + outerFact; // 外半径

        // 开始角和结束角以不同速度前进，弧长在10度和arcMaxSweep之间来回变化
        arcStart += arcExpanding ? 3 : 10;
        arcEnd += arcExpanding ? 10 : 3;
        // While expanding, the end gains 10 degrees per frame and the start 3, so the sweep grows
        // by 7; when shrinking the speeds swap. Angles wrap at 360 and a negative difference gets
        // 360 added, e.g. start 350 and end 20 give a sweep of 30.
        arcStart %= 360;
        arcEnd %= 360;
        int sweep = arcEnd - arcStart;
        if (sweep < 0) {
            sweep += 360;
        }
        canvas.drawArc(new RectF(viewWidth / 2 - outerR, point - outerR, viewWidth / 2 + outerR, point + outerR), arcStart, sweep, false, strokePaint);
        if (sweep >= arcMaxSweep) {
            arcExpanding = false;
        }else if(sweep <= 10) {
            arcExpanding = true;
        }
        
        if(!isRefreshing) {
            startDone();
        }
    }

    /**
     * isRefreshing is forced back to true when the outer-circle phase starts and again when it
     * hands over to REFRESHING, so a false value set before then is overwritten; it takes effect
     * on the next refreshing frame.
     */
    public void setRefreshing(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    // 状态6：消失
    private void drawDone(Canvas canvas) {
        // The fade below changes strokePaint's alpha, and the refreshing arc shares that paint, so
        // its colour is saved here and restored after the first part.
        int strokeC = strokePaint.getColor(); // 备份颜色
        if (getDoneRatio() < 0.3) {
            // 背景
            canvas.drawRect(0, 0, viewWidth, viewHeight, backPaint);

            // 圆环（向外扩大并逐渐透明）
            int point = pullHeight - dragHeight / 2 - 2 * radius;
            canvas.drawCircle(viewWidth / 2, point, radius, foreFillPaint);

            int outerFact = 10;
            // In the first 30 percent the ring grows by up to outerFact pixels and fades out: at a
            // done ratio of 0.15 the outer radius is radius + 15 and the alpha is 127.
            int outerR = (int) (radius + outerFact + outerFact * getDoneRatio() / 0.3f); // 外半径

            int argbAlpha = (int) (255 * (1 - getDoneRatio() / 0.3f));

            strokePaint.setColor(Color.argb(argbAlpha, Color.red(strokeC), Color.green(strokeC), Color.blue(strokeC)));
            canvas.drawArc(new RectF(viewWidth / 2 - outerR, point - outerR, viewWidth / 2 + outerR, point + outerR), 0f, 360f, false, strokePaint);

        }

        strokePaint.setColor(strokeC); // 恢复颜色

        if (getDoneRatio() >= 0.3 && getDoneRatio() < 0.7) {
            // 背景
            canvas.drawRect(0, 0, viewWidth, viewHeight, backPaint);
            
            // 圆（由上向下移动）
            int point = pullHeight - dragHeight / 2 - 2 * radius;
            float ratio = (getDoneRatio() - 0.3f) / 0.4f;
            // The ball moves down by dragHeight / 2 + 2 * radius, which takes its centre from the
            // resting point exactly to pullHeight as ratio reaches 1.
            int finalyPoint = (int) (point + (dragHeight / 2 + 2 * radius) * ratio);
            canvas.drawCircle(viewWidth / 2, finalyPoint, radius, foreFillPaint);
            // 越向下越拉伸
            // 拉伸 (顶端越拉伸)
            if(finalyPoint >= pullHeight - radius * 2) {
                // The neck appears once the centre is within two radii of pullHeight and narrows
                // as the ball descends, since drawPopStretch receives 1 - ratio.
                float factor  = 1 - ratio;
                drawPopStretch(canvas, finalyPoint, pullHeight, factor);
            }
        }

        if (getDoneRatio() >= 0.7 && getDoneRatio() <= 1) {
            // 背景(负贝塞尔曲线收缩)
            float ratio = (getDoneRatio() - 0.7f) / 0.3f;
            canvas.drawRect(0, 0, viewWidth, viewHeight, backPaint);
            // The foreground bump's half width grows from one radius to three while its height,
            // radius * (1 - ratio), falls to zero. In STOP the ratio stays at 1, so only the
            // background and a flat path are drawn.
            int shrink = (int) (viewWidth / 2 - radius - 2 * radius * ratio);
            
            path.reset();
            
            path.moveTo(shrink, pullHeight);
            path.quadTo(viewWidth / 2, pullHeight - radius * (1 - (ratio)), viewWidth - shrink, pullHeight);
            canvas.drawPath(path, foreFillPaint);
            
        }

    }

    /**
     * 松手动画进度
     */
    private float getRelRatio() {

        // Once relEndTime has passed this returns 1 and starts the spring phase as a side effect;
        // before that it returns the elapsed share of releaseDuration, capped at 1.
        float ratio = 1;
        if (System.currentTimeMillis() >= relEndTime) {
            startSpring(); // 开始弹簧动画
        } else {
            ratio = Math.min((float) (System.currentTimeMillis() - relStartTime) / releaseDuration, 1);
        }
        return ratio;
    }

    private int getRelHeight() {
        int relHeight = (int) (relBaseHeight * (1 - getRelRatio()));
        return relHeight;
    }

    /**
     * 获取回弹进度
     */
    private float getSprRatio() {
        float ratio = 1;
        if (System.currentTimeMillis() >= springEndTime) {
            startPop();
        } else {
            ratio = Math.min(1, (float) (System.currentTimeMillis() - springStartTime) / springDuration);
        }
        return ratio;
    }

    private int getSpringDelta() {
        return (int) (dragHeight * getSprRatio());
    }

    /**
     * 开始松手动画
     */
    public void startRelease() {
        // Public entry to the chain: it records the timing window, switches to REL_DRAG and stores
        // how far the view is stretched beyond pullHeight, which getRelHeight scales down to 0
        // over releaseDuration.
        relStartTime = System.currentTimeMillis();
        relEndTime = relStartTime + releaseDuration;
        setStatus(ViewStatus.REL_DRAG);
        relBaseHeight = viewHeight - pullHeight;
        requestLayout();
    }

    /**
     * 开始回弹动画
     */
    private void startSpring() {
        springStartTime = System.currentTimeMillis();
        springEndTime = springStartTime + springDuration;
        setStatus(ViewStatus.SPRING_UP);
        invalidate();
    }

    /**
     * 开始弹出动画
     */
    private void startPop() {
        popStartTime = System.currentTimeMillis();
        popEndTime = popStartTime + POP_DURATION;
        setStatus(ViewStatus.POP_BALL);
        invalidate();
    }

    /**
     * 获得弹出动画进度,通过两个起止时间差和现在的时间差获得百分比
     */
    private float getPopRatio() {

        float ratio = 1;
        if (System.currentTimeMillis() >= popEndTime) {
            startOuter(); // 开始扩散动画
        } else {

            ratio = Math.min((System.currentTimeMillis() - popStartTime) / (POP_DURATION * 1f), 1);
        }
        return ratio;
    }

    private void startOuter() {
        outStartTime = System.currentTimeMillis();
        outEndTime = outStartTime + OUT_DURATION;
        setStatus(ViewStatus.OUTER_CIR);
        // 重置许多变量
        arcStart = 90;
        arcEnd = 90;
        arcMaxSweep = 270;
        arcExpanding = true;
        isRefreshing = true;
        
        invalidate();
    }

    /**
     * Unlike the other start methods it does not invalidate; its only caller runs inside the
     * REFRESHING case of onDraw, which invalidates afterwards.
     */
    private void startDone() {
        doneStartTime = System.currentTimeMillis();
        doneEndTime = doneStartTime + DONE_DURATION;

        setStatus(ViewStatus.DONE);
    }

    private float getDoneRatio() {

        float ratio = 1;
        // Past doneEndTime while DONE, this switches to STOP and calls the listener, if set, once.
        if (status == ViewStatus.DONE && System.currentTimeMillis() >= doneEndTime) {
            setStatus(ViewStatus.STOP);

            if (onAniDoneListener != null) {
                onAniDoneListener.onAniDone();
            }

        } else {
            ratio = Math.min((System.currentTimeMillis() - doneStartTime) / (DONE_DURATION * 1f), 1);
        }
        return ratio;
    }

    /**
     * 获得向外扩散圆圈动画进度
     */
    private float getOutRatio() {

        float ratio = 1;
        if (System.currentTimeMillis() >= outEndTime) {
            isRefreshing = true;
            setStatus(ViewStatus.REFRESHING);
        } else {
            ratio = Math.min((System.currentTimeMillis() - outStartTime) / (OUT_DURATION * 1f), 1);
        }
        return ratio;
    }

    /**
     * 设置当前状态
     * 
     * @param status
     */
    private void setStatus(ViewStatus status) {
        this.status = status;
        statusProperty.set(this.status);
    }

    interface OnAniDoneListener {
        void onAniDone();
    }

    private OnAniDoneListener onAniDoneListener;

    public void setOnViewAniDone(OnAniDoneListener onAniDoneListener) {
        this.onAniDoneListener = onAniDoneListener;
    }

    /**
     * 修改背景色
     * 
     * @param color
     */
    public void setAniBackColor(int color) {
        backPaint.setColor(color);
    }

    public void setAniForeColor(int color) {
        foreFillPaint.setColor(color);
        strokePaint.setColor(color);
        super.setBackgroundColor(color);
    }

    public void setRadius(int height) {
        // Integer division of viewHeight by the argument, e.g. 300 and 6 give 50; an argument of 0
        // throws ArithmeticException.
        radius = viewHeight / height;
    }
}
