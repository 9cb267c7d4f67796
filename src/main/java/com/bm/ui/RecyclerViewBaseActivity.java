/*
 * Base activity for a single RecyclerView list inside a pull-to-refresh layout, with an
 * empty-state view and a loading indicator. After AndroidAnnotations injects the views, initViews
 * builds the adapter from the subclass, wires the click and refresh listeners, watches the
 * layout's refresh-state stream to toggle the empty view, and then calls onViewsReady. A subclass
 * calls requestLoad to mark a pending load. The next refresh shows the loader and calls
 * dispatchRefresh, and when the refresh finishes the listener clears the flag and hides the
 * loader.
 */
package com.bm.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.presentation.view.adapter.RecyclerDataAdapter;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.ui.util.SmoothLoader;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import rx.functions.Action1;

@EActivity
public abstract class RecyclerViewBaseActivity<T> extends BaseActivity
        implements RecyclerDataAdapter.OnItemClickListener<T>, RecyclerDataAdapter.OnItemLongClickListener<T> {
    @ViewById
    protected RecyclerView recyclerView;
    @ViewById
    protected View emptyView;
    @ViewById(R.id.circleRefreshLayout)
    protected CircleRefreshLayout refreshLayout;
    protected RecyclerDataAdapter<T, ? extends RecyclerView.ViewHolder> adapter;
    private SmoothLoader loadingHelper;

    /**
     * Package-private so that ActivityRefreshListener can read and clear it; it stays true from
     * requestLoad until the next finished refresh.
     */
    boolean loadRequested = false;
    private CircleRefreshLayout.RefreshListener refreshListener = new ActivityRefreshListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_act_recyclerview_base);
    }

    /**
     * Hides the empty view at once so that it is not shown while data is pending.
     */
    protected void requestLoad() {
        loadRequested = true;
        hideEmptyView();
    }

    @AfterViews
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // The adapter must exist before the listeners are set and before onViewsReady, because
        // overrides of that hook, such as the bindable subclass, read it.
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
                // Codes 19 and 20 show the empty view only when the adapter holds no items, and
                // any other code is ignored.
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

    @UiThread
    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    @UiThread
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the existing layout params when present and otherwise creates wrap-content params, then
     * applies the margins.
     */
    protected void setEmptyViewMargins(int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) emptyView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.setMargins(left, top, right, bottom);
        emptyView.setLayoutParams(params);
    }

    /**
     * Null or empty text, or an empty view that is not a TextView, leaves the view unchanged.
     */
    protected void setEmptyText(String txt) {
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
                // setCompoundDrawables draws nothing without bounds, so the drawable is sized to
                // its intrinsic width and height; a null drawable clears the top slot.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            ((TextView) emptyView).setCompoundDrawables(null, drawable, null, null);
        }
    }

    protected void setEmptyTextRes(int res) {
        // A failed lookup, such as an unknown resource id, is printed and the empty text stays as
        // it was.
        try {
            setEmptyText(getString(res));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading() {
        // The loader is created on first use and reused after that, and hideLoading does nothing
        // before any showLoading.
        if (loadingHelper == null) {
            loadingHelper = new SmoothLoader(refreshLayout, this);
        }

        loadingHelper.show();
    }

    public void hideLoading() {
        if (loadingHelper != null) {
            loadingHelper.hide();
        }
    }

    protected abstract RecyclerDataAdapter<T, ? extends RecyclerView.ViewHolder> createAdapter();

    public void refresh() {
        refreshLayout.finishRefreshing();
    }

    protected abstract void dispatchRefresh(CircleRefreshLayout.Direction direction);

    /**
     * The loader is shown only for a refresh that follows requestLoad, but dispatchRefresh runs
     * for every refresh.
     */
    public void onRefresh(CircleRefreshLayout.Direction direction) {
        if (loadRequested) {
            showLoading();
        }

        dispatchRefresh(direction);
    }

    public boolean isLoadRequested() {
        return loadRequested;
    }
}
