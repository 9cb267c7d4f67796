/*
 * Lists the user's check records in a refreshable recycler list backed by ItemListPresenter. The
 * presenter is keyed by the app uid and reports back through the CheckItemListView callbacks.
 * Loading runs on every resume and on every pull refresh, and each result replaces the adapter's
 * items wholesale. Tapping a row hands it to the presenter, and the updateItem callback opens
 * CheckDetailActivity for that item.
 */
package com.bm.ui.check;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.presentation.model.ICheckItemModel;
import com.bm.presentation.checkitem.ItemListPresenter;
import com.bm.presentation.view.adapter.CheckRecordAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.checkitem.CheckItemListView;
import com.bm.ui.BindableRecyclerActivity;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.example.beautifulmumu.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity
public class CheckRecordActivity extends BindableRecyclerActivity<ICheckItemModel> implements CheckItemListView {

    @Bean
    protected ItemListPresenter presenter;

    @Override
    protected RxRecycleBaseAdapter<ICheckItemModel, ? extends RecyclerView.ViewHolder>
    createBindingAdapter() {
        return new CheckRecordAdapter(this);
    }

    /**
     * Runs once views exist and hands the presenter its query key and this view, which later loads
     * in onResume and dispatchRefresh rely on.
     */
    @AfterViews
    protected void setupViews() {
        header.setHeaderTitle("产检记录");
        header.showBackButton();
        setEmptyText("暂无数据");
        setEmptyDrawable((Drawable) null);
        requestLoad();
        presenter.setQueryKey(getApp().getUid());
        presenter.setView(this);
    }

    public static void start(Context context) {
        // Starts the underscore subclass rather than this class, as @EActivity needs, so the
        // annotated setup and click methods are actually wired.
        context.startActivity(new Intent(context, CheckRecordActivity_.class));
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        presenter.loadItems(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadItems(false);
    }

    @Override
    public void getText() {
        onRefresh(CircleRefreshLayout.Direction.PULL);
    }

    @Override
    public String getPageName() {
        return "产检记录";
    }

    @Override
    public void showItems(List<ICheckItemModel> data, boolean isRefresh) {
        // Replaces the whole list with the delivered data; isRefresh is not consulted.
        this.adapter.setItems(data);
    }

    @Override
    public void updateItem(int pos, ICheckItemModel item) {
        // pos is unused; only the item is passed on to the detail screen.
        CheckDetailActivity.start(this, item);
    }

    @Override
    public void onItemClick(View view, int position, ICheckItemModel model) {
        super.onItemClick(view, position, model);
        // Base handling runs first, then the position and model go to the presenter.
        presenter.updateItem(position, model);
    }

    @Click({R.id.baseheader_back})
    protected void findRootView(View view) {
        // Only the back button id is handled; a click on any other view falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.baseheader_back: {
                finish();
                break;
            }
        }
    }
}
