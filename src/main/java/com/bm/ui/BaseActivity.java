/*
 * Base activity for the app's screens, which wraps each subclass layout in a shared base layout
 * that has a header, a content container, a tool overlay and a shadow view. onCreate inflates that
 * layout, loads preferences and registers a restart receiver; onResume/onPause pair network
 * receiver registration and page statistics. A subclass can opt in to a full-screen guide overlay
 * through shouldShowGuide, getGuideCount, getGuideTarget and getGuideOffset, which GuideImageTask
 * renders off the UI thread. The remaining helpers build and start intents, either by class or by
 * a route path under a fixed URI.
 */
package com.bm.ui;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.shell.BmApplication;
import com.bm.callback.LifecycleListener;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.UserInfo;
import com.bm.data.entity.ui.GuideDrawable;
import com.bm.receiver.ActivityFinishReceiver;
import com.bm.receiver.NetworkStateReceiver;
import com.dalneto.ui.components.DefaultHeader;
import com.bm.ui.scene.SceneAnimationCompat;
import com.bm.util.AsyncTaskExecutor;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity implements
        LifecycleListener, DefaultHeader.OnVisibilityChangedListener {
    /**
     * Public so that HeaderPreDrawListener, in the same package, can reach the header to animate
     * it.
     */
    public DefaultHeader header;
    protected SharedPreferences userPrefs, defaultPrefs;
    /**
     * Static, so it is shared by every instance and is reset from the string resource each time
     * any subclass runs onCreate.
     */
    protected static String currencyName;
    /**
     * Fixed id for the guide ImageView, so a later onResume can find the previous guide image and
     * remove it before adding a new one.
     */
    private static final int guideImageId = R.id.guide_image;
    /**
     * Registered in initBase and unregistered in both finish and onDestroy; the second call is
     * wrapped in try/catch because the receiver may already be gone.
     */
    private BroadcastReceiver restartReceiver;

    /** 内容容器 */
    private ViewGroup contentContainer;
    /** 底层基容器层 */
    protected RelativeLayout baseContainer, toolContainer;

    /** 遮罩 */
    protected View shadowView;

    /**
     * Created once in initBase, registered for connectivity changes in onResume and unregistered
     * in onPause, so it only listens while the activity is in the foreground.
     */
    private NetworkStateReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclasses that override onCreate must call super first: initBase sets the base layout
        // and containers, and setContentView depends on baseContainer being non-null.
        initBase(savedInstanceState);
    }

    /**
     * 初始化基础布局、偏好设置与广播接收器
     *
     * @param savedInstanceState
     */
    private void initBase(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);// 重要
        // Calls super.setContentView directly, because this class overrides setContentView to
        // inflate into baseContainer, which does not exist yet.
        super.setContentView(R.layout.layout_act_base); // 初始化底层继承类
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        userPrefs = getSharedPreferences("USERSHARE", Context.MODE_PRIVATE);
        currencyName = getString(R.string.fubi);
        // 监控网络状态
        networkReceiver = new NetworkStateReceiver(getApplicationContext());
        networkReceiver.setListener(this);

        // 注册重启应用
        IntentFilter restartFilter = new IntentFilter("com.lanbelor.bm.action.restart");
        // The same action string is passed to the filter and the receiver; keep them equal if
        // either changes.
        restartReceiver = new ActivityFinishReceiver(this, "com.lanbelor.bm.action.restart");
        registerReceiver(restartReceiver, restartFilter);

        baseContainer = (RelativeLayout) findViewById(R.id.base_container);
        toolContainer = (RelativeLayout) findViewById(R.id.tool_container);
        shadowView = findViewById(R.id.shadow);
        header = (DefaultHeader) findViewById(R.id.header);
        header.setOnVisibilityChangedListener(this);

        // Callers can pass the boolean extra "noheader" in the launching intent to hide the header
        // from the start.
        if (getIntent().getBooleanExtra("noheader", false)) {
            header.setVisibility(View.GONE);
        }

        // Touches that reach the tool container itself (not consumed by a child added through
        // showTool) dismiss the tool overlay.
        toolContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onToolTouch(v, event);
            }
        });

        // 设置回调
        header.getViewTreeObserver().addOnPreDrawListener(new HeaderPreDrawListener(this));
    }

    /**
     * Always returns true, so the touch is consumed and does not pass through to the content
     * underneath.
     */
    private boolean onToolTouch(View v, MotionEvent event) {
        hideTool();
        return true;
    }

    /**
     * Walks up getParent while the parent is an ActivityGroup and returns the outermost such
     * activity; an activity with no group parent is returned as is.
     */
    private Activity findRootActivity(Activity act) {
        Activity parent = act.getParent();
        if (parent instanceof ActivityGroup) {
            return findRootActivity(parent);
        }
        System.out.println("act:" + act);
        return act;
    }

    @Override
    protected void onResume() {
        if(header.getVisibility() == View.VISIBLE){
           header.setVisibility(View.VISIBLE);
        }
        // Rebuilds the guide overlay on each resume; it only does work when shouldShowGuide
        // returns true.
        getText();
        MobclickAgent.onPageStart(getPageName()); //统计页面
        MobclickAgent.onResume(this); //统计时长
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver,intentFilter);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(getPageName()); //统计页面
        MobclickAgent.onPause(this);
        if(networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        super.onPause();
    }

    @Override
    public void finish() {
        try {
            // Unregistered here, so the restart receiver stops as soon as finishing begins rather
            // than waiting for onDestroy.
            unregisterReceiver(restartReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        try {
            // The exception from unregistering a receiver already removed in finish is absorbed
            // here on purpose.
            unregisterReceiver(restartReceiver);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * 显示引导遮罩层
     */
    private void getText() {
        // Default is false, so the overlay is built only for subclasses that override
        // shouldShowGuide.
        boolean isFirstClick = shouldShowGuide();
        if (isFirstClick) {
            // contentContainer is taken from the topmost view, so the guide covers the whole
            // screen even inside an ActivityGroup; getHeaderOffset later depends on this field
            // being set.
            contentContainer = (ViewGroup) getDecorRoot().findViewById(android.R.id.content);
            ImageView imageView = (ImageView) contentContainer.findViewById(guideImageId);
            if (imageView != null) {
                contentContainer.removeView(imageView);
            }
            imageView = new ImageView(this);
            imageView.setId(guideImageId);
            // MATCH_PARENT with FIT_XY makes the image cover the content area and stretch its
            // background to fit.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            contentContainer.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGuideDismissed(v);
                }
            });
            //异步加载背景图片
            GuideImageTask task = new GuideImageTask(this, imageView, contentContainer);
            // The image is added empty first and gets its background only when the task finishes,
            // so it already blocks touches until a click dismisses it.
            AsyncTaskExecutor.executeAsyncTask(task, new Void[0]);
        }
    }

    /**
     * Hides the guide instead of removing it; the next onResume removes the old view by id and
     * builds a new one.
     */
    private void onGuideDismissed(View v) {
        v.setVisibility(View.GONE);
        onGuideHidden();
    }

    protected View getDecorRoot() {
        View decor;
        // Inside an ActivityGroup the parent's window is used, so the overlay is placed over the
        // group's whole screen.
        if (getParent() instanceof ActivityGroup) {
            decor = getParent().getWindow().getDecorView();
        } else {
            decor = getWindow().getDecorView();
        }
        return findRootView(decor);
    }

    protected void onGuideHidden() {

    }

    /**
     * Climbs parents while they are Views and returns the topmost View; a null or non-View parent
     * (such as the view root) stops the walk.
     */
    private View findRootView(View rootDecor) {
        ViewParent parent = rootDecor.getParent();
        if (parent != null) {
            try {
                if (parent instanceof View) {
                    return findRootView((View) parent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rootDecor;
    }

    /**
     * Top of the content container in screen coordinates, used to turn guide target positions into
     * container coordinates; valid only after getText has set contentContainer.
     */
    protected int getHeaderOffset() {
        Rect outRect = new Rect();
        contentContainer.getGlobalVisibleRect(outRect);
        return outRect.top;
    }

    /**
     * 是否显示引导遮罩层，子类可重写
     */
    protected boolean shouldShowGuide() {
        return false;
    }

    protected abstract String getPageName();

    /**
     * Builds the guide overlay drawable on a background thread and sets it as the guide image
     * background on the UI thread.
     */
    class GuideImageTask extends AsyncTask {
        /**
         * Each wait loop polls every 100 ms, so 100 attempts gives up after about 10 seconds.
         */
        private static final int maxWaitAttempts = 100;
        private Context context;
        private ImageView guideImage;
        private ViewGroup container;
        private int containerWidth = 0, containerHeight = 0;

        public GuideImageTask(Context context, ImageView guideImage, ViewGroup container) {
            this.context = context;
            this.guideImage = guideImage;
            this.container = container;
            // Sizes are read at construction and may still be 0 if the container has not been laid
            // out yet; buildOverlay waits for them.
            this.containerWidth = container.getWidth();
            this.containerHeight = container.getHeight();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return buildOverlay((Void[]) params);
        }

        protected Drawable buildOverlay(Void... params) {
            int count = 0;
            // Only the width is polled; a zero height is caught by the size check below, which
            // then returns null.
            while (containerWidth <= 0 && count < maxWaitAttempts) {
                count += 1;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                containerWidth = container.getWidth();
                containerHeight = container.getHeight();
            }
            Debugger.print("container:" + container);
            Rect containerRect = new Rect(0, 0, containerWidth, containerHeight);
            Debugger.print("container size:" + containerRect.toShortString());
            // On timeout the rectangle is empty and null is returned, so applyOverlay leaves the
            // guide image without a background.
            if (containerRect.width() > 0 && containerRect.height() > 0) {
                return renderOverlay(containerRect);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            applyOverlay((Drawable) o);
        }

        protected void applyOverlay(Drawable overlay) {
            if (overlay != null) {
                guideImage.setBackgroundDrawable(overlay);
            }
            super.onPostExecute(overlay);
        }

        private Drawable renderOverlay(Rect containerRect) {
            BitmapDrawable result = null;
            List<GuideDrawable> guideDrawables = collectGuides(containerRect);
            if (guideDrawables != null && guideDrawables.size() != 0) {
                // The bitmap matches the container size; it is only created when at least one
                // guide exists, so with getGuideCount at 0 the result is null.
                Bitmap bm = Bitmap.createBitmap(containerRect.width(), containerRect.height(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bm);
                canvas.save();
                // Alpha 127 of 255 gives roughly a 50% black dim over the whole screen before each
                // guide draws its own part on top.
                canvas.drawColor(Color.argb(127, 0, 0, 0));
                canvas.restore();
                int count = guideDrawables.size();
                for (int i = 0; i < count; i++) {
                    guideDrawables.get(i).draw(canvas);
                }
                result = new BitmapDrawable(bm);
            }
            return result;
        }

        /**
         * Calls getGuideTarget(i) for each index below getGuideCount, so a subclass that returns a
         * count must also return a non-null target for every such index.
         */
        private List<GuideDrawable> collectGuides(Rect rect) {
            List result = new ArrayList();
            int guideCount = getGuideCount();
            for (int i = 0; i < guideCount; i++) {
                View guideTarget = getGuideTarget(i);
                Point center = computeGuideCenter(guideTarget);
                GuideDrawable guide = createGuide(center, rect, getGuideOffset(i));
                result.add(guide);
            }
            return result;
        }

        private Point computeGuideCenter(View guideTarget) {
            Rect rect = new Rect();
            guideTarget.getGlobalVisibleRect(rect);
            int count = 0;
            // Waits for the target to have a visible width, polling every 100 ms up to
            // maxWaitAttempts times.
            while (rect.width() <= 0 && count < maxWaitAttempts) {
                count += 1;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                guideTarget.getGlobalVisibleRect(rect);
            }
            int offsetY = getHeaderOffset();
            Debugger.print("Y offset:" + offsetY);
            // Shifts from screen coordinates to container coordinates; for example a target at
            // (100,300)-(300,400) with a header offset of 75 becomes (100,225)-(300,325), giving a
            // center of (200,275).
            rect.offset(0, -offsetY);
            int x = rect.left + rect.width() / 2;
            int y = rect.top + rect.height() / 2;
            return new Point(x, y);
        }

        private GuideDrawable createGuide(Point center, Rect rect, int offset) {
            return new GuideDrawable(context, center, rect, offset);
        }
    }

    /**
     * Number of guides to draw; 0 by default, which produces no overlay bitmap.
     */
    protected int getGuideCount() {
        return 0;
    }

    protected View getGuideTarget(final int position) {
        return null;
    }

    protected int getGuideOffset(final int position) {
        return 0;
    }

    /**
     * Subclass layouts are inflated as children of baseContainer, not as the window content, so
     * the base header and tool container stay around them.
     */
    @Override
    public void setContentView(int layoutResID) {
        final LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(layoutResID, baseContainer);
    }

    /** Non-generic form, which the generated views' HasViews declares. */
    @Override
    public View findViewById(int id) {
        return getDelegate().findViewById(id);
    }

    /**
     * 返回底层工具条容器
     */
    public RelativeLayout getToolContainer() {
        return toolContainer;
    }

    /**
     * 显示工具条容器
     */
    public void showTool(View view, RelativeLayout.LayoutParams params, Animation animation) {
        // bringToFront puts the tool container above the header and content; the view keeps its
        // animation and is removed again by hideTool.
        toolContainer.setVisibility(View.VISIBLE);
        toolContainer.bringToFront();
        toolContainer.addView(view, params);
        view.startAnimation(animation);
    }

    /**
     * 隐藏工具类容器
     */
    public void hideTool() {
        // removeAllViews discards every view added by showTool, so each showTool call must supply
        // its view again.
        toolContainer.setVisibility(View.GONE);
        toolContainer.removeAllViews();
    }

    /**
     * 工具容器是否显示
     */
    protected boolean isToolShowing() {
        return toolContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * 获取当前登录用户
     */
    public UserInfo getUserInfo() {
        return getApp().getCurrentUser();
    }

    /**
     * 获取当前登录用户的token
     */
    public String getUserToken() {
        // Returns the application's stored user phone value, which serves as the token here.
        return getApp().getUserPhone();
    }

    protected BmApplication getApp() {
        return (BmApplication) getApplication();
    }

    /**
     * 根据路由模块地址跳转到相应模块
     * 若路由不存在或路由对应的模块无法返回，则提示“请求无法被处理”。
     *
     * @param route  指定一个路由模块
     * @param params 路由模块可能需要的额外参数
     */
    protected void startRoute(String route, Bundle... params) {
        // A blank route returns silently with no toast.
        if (CommonUtils.isBlank(route)) return;
        Intent intent = buildRouteIntent(route, params);
        // resolveActivity returning null means no installed activity handles the URI, so a toast
        // is shown instead of letting startActivity throw.
        if (intent.resolveActivity(getPackageManager()) == null) {
            showToast("请求无法被处理");
        } else {
            startActivity(intent);
        }
    }

    /**
     * 根据指定的page的页面
     */
    protected void startPage(Class<?> page, Bundle... params) {
        if (page == null) return;
        Intent intent = buildIntent(page, params);
        startActivity(intent);
    }

    @SafeVarargs
    protected final void startWithTransition(Intent intent, Pair<View, Integer>... elements) {
        SceneAnimationCompat.startActivityWithTransition(this, intent, elements);
    }

    protected static Intent newIntent(Context packageContext, Class<?> cls) {
        return new Intent(packageContext, cls);
    }

    protected Intent buildIntent(Class<?> page, Bundle... params) {
        Intent intent = new Intent(this, page);
        // Only the first Bundle is used; any further ones are ignored.
        if (params != null && params.length > 0) intent.putExtras(params[0]);
        return intent;
    }

    /**
     * 为指定的路由模块地址生成请求目标
     *
     * @param route  一个路由模块的地址
     * @param params 处理该路由模块可能需要的额外数据
     * @return 可对其继续进行定制的请求对象
     */
    protected Intent buildRouteIntent(String route, Bundle... params) {
        Uri routeUri = Uri.parse("mami://com.bm.ui");
        Uri uri = routeUri.buildUpon().appendPath(route).build();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);

        if (!CommonUtils.isArrayEmpty(params)) {
            intent.putExtras(params[0]);
        }
        return intent;
    }

    /**
     * 根据指定的page的页面并取得相应的返回值
     */
    public void startPageForResult(Class<?> page, int requestCode, Bundle... params) {
        if (page == null) return;
        Intent intent = buildIntent(page, params);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 显示android 提示资源id
     */
    protected void showStringToast(int id) {
        String string = getString(id);
        showToast(string);
    }

    /**
     * 显示提示信息
     */
    public void showToast(String string) {
        // A null string shows nothing.
        if (string != null)
            Util2.showToast(this, string);
    }


    protected void setViewVisibility(View v, int visibility) {
        if (v != null) {
            v.setVisibility(visibility);
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        System.out.println("当header的可见性发生变化-----------");
        // Below KitKat neither branch does anything; on KitKat and above the status bar is set
        // translucent in both cases and only the header's hidden view is shown or hidden.
        if (visibility == View.VISIBLE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Util2.setTranslucentStatus(getWindow(),true);
                header.showHiddenView(this);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Util2.setTranslucentStatus(getWindow(),true);
                header.hideHiddenView();
            }
        }
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {

    }

    /**
     * The anchor -1 matches no view, so baseContainer starts at the top under the transparent
     * header; the callers' layouts hold their own header-height spacer. Re-setting the params
     * makes the new rule apply. The header is raised so it draws above baseContainer.
     */
    public void adjustLayoutBelowHeader(){
        //下面代码是设置控制框为header的下面
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) baseContainer
                .getLayoutParams();
        // Re-setting the params below makes this rule take effect.
        titleParams.addRule(RelativeLayout.BELOW, -1);
        baseContainer.setLayoutParams(titleParams);
        header.bringToFront();
    }
}
