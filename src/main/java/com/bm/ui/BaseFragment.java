/*
 * Base fragment that inflates a shared layout with a header, places the subclass layout from
 * getLayoutId into its content container, and animates the header in once before its first draw.
 * onAttach keeps the host activity, which getApp, buildIntent and showToast use; initHeader loads
 * the user preferences. The rest gives the same intent, route, toast and page statistics helpers
 * as BaseActivity, plus a page title holder.
 */
package com.bm.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.shell.BmApplication;
import com.bm.common.CommonUtils;
import com.bm.data.entity.UserInfo;
import com.dalneto.ui.components.DefaultHeader;
import com.bm.ui.scene.SceneAnimationCompat;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 所有Fragment的基类
 */
public abstract class BaseFragment extends Fragment implements
        DefaultHeader.OnVisibilityChangedListener{
    /**
     * Protected so FragmentPreDrawListener, in the same package, can animate it.
     */
    protected DefaultHeader header;
    protected LayoutInflater inflater;
    protected LinearLayout contentContainer;
    @SuppressWarnings("deprecation")
    protected Activity activity;
    /** 用户登录状态保存变量 */
    protected SharedPreferences userPrefs;

    /**
     * Read only while the view is being created, so setListenerDisabled must be called before
     * onCreateView to have any effect.
     */
    private boolean listenerDisabled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Delegates to a static helper that takes the fragment explicitly as that.
        return inflateBase(this, inflater, container, savedInstanceState);
    }

    /**
     * 创建基础布局并填充子类的内容布局
     */
    private static final View inflateBase(BaseFragment that, LayoutInflater inflater,
                                          ViewGroup container, Bundle savedInstanceState) {
        that.inflater = inflater;
        final View layout = inflater.inflate(R.layout.layout_fragment_base, container, false);
        // initHeader runs before contentContainer is set and before the subclass layout is
        // inflated, so onViewBound sees only the base layout's views.
        that.initHeader(layout);
        that.contentContainer = (LinearLayout) layout.findViewById(R.id.base_container);
        // The subclass layout is attached as children of base_container, which must be a
        // LinearLayout.
        inflater.inflate(that.getLayoutId(), that.contentContainer);

        // 设置动画
        that.header.getViewTreeObserver().addOnPreDrawListener(new FragmentPreDrawListener(that));

        return layout;
    }

    @Override
    public void onAttach(Activity activity) {
        this.activity = activity;
        super.onAttach(activity);
    }

    /**
     * 子类提供的内容布局
     */
    protected abstract int getLayoutId();

    protected abstract String getPageName();

    private void initHeader(View root){
        // Uses getActivity, so this requires the fragment to be attached, which holds during
        // onCreateView.
        userPrefs = getActivity().getSharedPreferences("USERSHARE",
                Context.MODE_PRIVATE);
        header = (DefaultHeader) root.findViewById(R.id.header);
        if (!listenerDisabled) {
            header.setOnVisibilityChangedListener(this);
        }

        if(header.getVisibility() == View.VISIBLE){
            header.setVisibility(View.VISIBLE);
        }
        onViewBound(root);
    }

    /**
     * 重写此方法
     */
    protected void onViewBound(View view){

    }

    public BmApplication getApp() {
        return (BmApplication) activity.getApplication();
    }

    public String getUserPhone(){
        // Returns null when no phone has been stored under "USERPHONE".
        return userPrefs.getString("USERPHONE", null);
    }

    /**
     * 获取当前登录用户
     */
    public UserInfo getUserInfo() {
        return getApp().getCurrentUser();
    }

    /**
     * 根据路由模块地址跳转到相应模块
     * 若路由不存在或路由对应的模块无法返回，则提示“请求无法被处理”。
     *
     * @param route
     *            指定一个路由模块
     * @param params
     *            路由模块可能需要的额外参数
     */
    protected void startRoute(String route, Bundle... params) {
        if (CommonUtils.isBlank(route)) return;
        Intent intent = buildRouteIntent(route, params);
        // resolveActivity returning null means nothing handles the route URI, so a toast is shown
        // instead of letting startActivity throw.
        if(intent.resolveActivity(getActivity().getPackageManager()) == null) {
            showToast("请求无法被处理");
        } else{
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
        SceneAnimationCompat.startActivityWithTransition(getActivity(), intent, elements);
    }

    protected Intent buildIntent(Class<?> page, Bundle... params) {
        Intent intent = new Intent(activity, page);
        // Only the first Bundle is copied into the intent's extras.
        if (params != null && params.length > 0) intent.putExtras(params[0]);
        return intent;
    }

    /**
     * 为指定的路由模块地址生成请求目标
     *
     * @param route
     *            一个路由模块的地址
     * @param params
     *            处理该路由模块可能需要的额外数据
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
    protected void startPageForResult(Class<?> page, int requestCode, Bundle... params) {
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
    protected void showToast(String string){
        // A null string shows nothing.
        if(string != null)
            Util2.showToast(activity, string);
    }

    protected void setViewVisibility(View v, int visibility){
        if(v != null){
            v.setVisibility(visibility);
        }
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(getPageName()); //统计页面
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart(getPageName());
        super.onResume();
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        System.out.println("当header的可见性发生变化-----------:"+visibility);
        // Below KitKat nothing happens; on KitKat and above the status bar is set translucent
        // either way and only the header's hidden view is shown or hidden.
        if (visibility == View.VISIBLE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Util2.setTranslucentStatus(getActivity().getWindow(),true);
                header.showHiddenView(getActivity());
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Util2.setTranslucentStatus(getActivity().getWindow(),true);
                header.hideHiddenView();
            }
        }

    }

    private String pageTitle;

    public String getPageTitle(){
        return pageTitle;
    }

    public void setPageTitle(String pageTitle){
        this.pageTitle = pageTitle;
    }

    public void setPageTitleRes(int resId){
        // getString needs the fragment to be attached to a context.
        this.pageTitle = getString(resId);
    }

    /**
     * 禁用Header可见性变化监听器
     */
    public void setListenerDisabled(boolean listenerDisabled) {
        // Must be called before onCreateView, since initHeader is the only place the flag is
        // checked.
        this.listenerDisabled = listenerDisabled;
    }

}
