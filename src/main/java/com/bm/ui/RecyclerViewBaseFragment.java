/*
 * Base fragment for a RecyclerView inside a pull-to-refresh layout, with an empty-state view and a
 * loading indicator, and it mirrors the activity version. The inflated content view is cached and
 * reused across onCreateView calls. Once the views are injected, initViews builds the subclass
 * adapter, attaches the click and refresh listeners, subscribes to the layout's refresh-state
 * codes, and finally calls onViewsReady. requestLoad marks a pending load so that the next refresh
 * shows the loader before dispatchRefresh, and FragmentRefreshListener clears the flag and hides
 * the loader when the refresh finishes.
 */
package com.bm.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.bm.presentation.view.adapter.RecyclerDataAdapter;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.ui.util.SmoothLoader;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import rx.functions.Action1;

@EFragment
public abstract class RecyclerViewBaseFragment<T> extends BaseFragment
        implements RecyclerDataAdapter.OnItemClickListener<T>, RecyclerDataAdapter.OnItemLongClickListener<T> {
    @ViewById
    protected RecyclerView recyclerView;
    @ViewById
    protected View emptyView;
    @ViewById(R.id.circleRefreshLayout)
    protected CircleRefreshLayout refreshLayout;

    protected RecyclerDataAdapter<T, ? extends RecyclerView.ViewHolder> adapter;
    /**
     * Kept for the fragment's lifetime so that later onCreateView calls return the same hierarchy
     * instead of inflating it again.
     */
    protected View contentView;
    private SmoothLoader loadingHelper;

    /**
     * Package-private so that FragmentRefreshListener can clear it after a refresh finishes.
     */
    boolean loadRequested = false;
    private CircleRefreshLayout.RefreshListener refreshListener = new FragmentRefreshListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // reuse the cached view, detaching it from its previous parent
        if (null == contentView) {
            contentView = super.onCreateView(inflater, container, savedInstanceState);
        }

        ViewParent parent = null;
        if (contentView != null) {
            parent = contentView.getParent();
        }

        // Android throws IllegalStateException when a view that already has a parent is added to
        // another container, so the cached view is removed from its old parent first.
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(contentView);
        }
        return contentView;
    }

    protected void requestLoad() {
        loadRequested = true;
        hideEmptyView();
    }

    @AfterViews
    protected void initViews() {
        // The layout manager uses the host activity as its context.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // The adapter is created before the listeners are set and before onViewsReady, because
        // overrides of that hook read it.
        adapter = createAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setMode(1);

        refreshLayout.getRefreshState()
                .asObservable()
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer next) {
                        handleEvent(next);
                    }
                });

        onViewsReady();
    }

    // state codes emitted by the refresh layout
    private void handleEvent(Integer evt) {
        switch (evt) {
            case 17:
                hideEmptyView();
                break;
            case 19:
            case 20:
                // For codes 19 and 20 the empty view appears only if the adapter has no items;
                // codes other than 17, 19 and 20 change nothing.
                if (adapter.size() <= 0) {
                    showEmptyView();
                }
                break;
        }
    }

    protected void onViewsReady() {
    }

    @Override
    public void onItemClick(View view, int position, T ts) {

    }

    @Override
    public boolean onItemLongClick(View view, int position, T ts) {
        return false;
    }

    public void setRefreshMode(int mode) {
        refreshLayout.setMode(mode);
    }

    /**
     * These call setVisibility directly, so they must run on the main thread.
     */
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_act_recyclerview_base;
    }

    protected void setEmptyText(String txt) {
        // Skips null or empty text, and empty views that are not TextViews.
        if (!TextUtils.isEmpty(txt) && emptyView instanceof TextView) {
            ((TextView) emptyView).setText(txt);
        }
    }

    protected void setEmptyDrawableRes(int res) {
        if (emptyView instanceof TextView) {
            Drawable drawable = getResources().getDrawable(res);
            setEmptyDrawable(drawable);
        }
    }

    protected void setEmptyDrawable(Drawable drawable) {
        if (emptyView instanceof TextView) {
            if (drawable != null) {
                // setCompoundDrawables needs bounds, so the drawable gets its intrinsic size;
                // passing null clears the drawable above the text.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            ((TextView) emptyView).setCompoundDrawables(null, drawable, null, null);
        }
    }


    protected void setEmptyTextRes(int res) {
        // Errors from the lookup, such as an unknown resource id, are printed and swallowed.
        try {
            setEmptyText(getString(res));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading() {
        // Created on first use with the host activity as context, and hideLoading does nothing
        // until then.
        if (loadingHelper == null) {
            loadingHelper = new SmoothLoader(refreshLayout, getActivity());
        }

        loadingHelper.show();
    }

    public void hideLoading() {
        if (loadingHelper != null) {
            loadingHelper.hide();
        }
    }

    public void refresh() {
        refreshLayout.finishRefreshing();
    }

    protected abstract void dispatchRefresh(CircleRefreshLayout.Direction direction);

    public void onRefresh(CircleRefreshLayout.Direction direction) {
        // Only a refresh that follows requestLoad shows the loader, but dispatchRefresh always
        // runs.
        if (loadRequested) {
            showLoading();
        }

        dispatchRefresh(direction);
    }

    public boolean isLoadRequested() {
        return loadRequested;
    }

    protected abstract RecyclerDataAdapter<T, ? extends RecyclerView.ViewHolder> createAdapter();
}
