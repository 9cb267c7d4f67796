/*
 * Subclass of CachedDeviceListActivity that sets its presenter, binds views when the content is
 * set, and posts the empty view's show and hide to a main-looper handler. onCreate installs this
 * activity's notifier around the base onCreate, so a setContentView from there triggers
 * onViewChanged, which binds the three views and then runs initViews and setUpViews.
 */
package com.bm.ui.bluetooth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bm.presentation.contact.HeartRatePresenterImpl;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.example.beautifulmumu.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Injects the device list presenter, binds the list views once the base layout is set, and moves
 * the empty view's show and hide onto the main thread.
 */
public final class CachedDeviceListActivity_
    extends CachedDeviceListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept and put back after the base onCreate, so the swap lasts
        // only for this onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, so the presenter is already in place when the base class's
        // onCreate runs.
        presenter = HeartRatePresenterImpl.create(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so the views are bound again whenever the content is replaced,
        // whichever form is used.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        refreshLayout = ((CircleRefreshLayout) hasViews.findViewById(R.id.circleRefreshLayout));
        emptyView = hasViews.findViewById(R.id.tipsView);
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.mRecyclerView));
        // Runs only after the three fields are set; a view missing from the layout leaves its
        // field null.
        initViews();
        setUpViews();
    }

    @Override
    public void showEmptyView() {
        // Posting defers the base showEmptyView even when this is called on the main thread, so it
        // runs after the current message.
        handler_.post(new CachedDeviceListLoadTask(this));
    }

    @Override
    public void hideEmptyView() {
        handler_.post(new CachedDeviceListRefreshTask(this));
    }

    /**
     * These static entry points let other classes in the package reach the base show and hide,
     * which the overrides here replace.
     */
    static void callSuperShowEmptyView(CachedDeviceListActivity_ activity) {
        activity.superShowEmptyView();
    }

    static void callSuperHideEmptyView(CachedDeviceListActivity_ activity) {
        activity.superHideEmptyView();
    }

    private void superShowEmptyView() {
        super.showEmptyView();
    }

    private void superHideEmptyView() {
        super.hideEmptyView();
    }
}
