/*
 * Lists the user's weight records in a RecyclerView and forwards every data action to the injected
 * presenter. The presenter answers through the WeightDetailView methods here: showWeights fills
 * the list, showPosition removes a row, showWeight opens the detail screen and showMessage shows a
 * toast. A Boolean loading property, exposed by getLoadingState, is bound in init to the refresh
 * layout's mode and released in finish. A long click passes the record to the presenter's
 * updateWeight. This class's updateWeight shows a confirmation dialog whose positive button leads
 * to deleteRecord and the presenter's deleteWeight.
 */
package com.bm.ui.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.common.CommonUtils;
import com.bm.presentation.model.IWeightModel;
import com.bm.presentation.contact.WeightListPresenter2;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.adapter.WeightListAdapter;
import com.bm.presentation.view.adapter.decoration.AdapterListener;
import com.bm.presentation.view.adapter.decoration.AdapterItemDecoration;
import com.bm.presentation.view.measure.WeightDetailView;
import com.bm.ui.BindableRecyclerActivity;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

import rx.Subscription;

@EActivity public class WeightListActivityNew
        extends BindableRecyclerActivity<IWeightModel> implements WeightDetailView {

    /**
     * AndroidAnnotations injects this field before init runs.
     */
    @Bean protected WeightListPresenter2 presenterBean;
    private Subscription loadingSubscription;

    /**
     * It starts as false in the constructor, so it already holds a value when init binds it.
     */
    private RxProperty<Boolean> loadingProperty;

    public WeightListActivityNew() {loadingProperty = RxProperty.of(false);
    }

    @Override
    protected RxRecycleBaseAdapter<IWeightModel, ? extends RecyclerView.ViewHolder>

    createBindingAdapter() {
        return new WeightListAdapter(this);
    }

    public static void start(Context context) {

        context.startActivity(new Intent(context, WeightListActivityNew_.class));
    }

    @AfterViews protected void init() {
        header.setHeaderTitle("体重记录");
        header.showBackButton();
        setEmptyDrawableRes(R.drawable.noneweight_2x);
        setEmptyText("暂时还没有体重记录");
        // The decoration takes the same adapter, cast to AdapterListener.
        recyclerView.addItemDecoration(
                new AdapterItemDecoration((AdapterListener) CommonUtils.cast(adapter)));
        // The binding exists before the presenter receives this view, so any loading change the
        // presenter makes from then on reaches the refresh layout.
        bindLoading();
        presenterBean.setView(this);
    }

    static void setRefreshMode(CircleRefreshLayout refresh, Boolean isLoading) {
        // Loading selects mode 3 and idle selects mode 1; a null flag fails on unboxing.
        refresh.setMode(isLoading ? 3 : 1);
    }

    private void bindLoading() {
        loadingSubscription = RxView.of(
                refreshLayout).bind(
                loadingProperty, RefreshModeAction.getInstance());
    }

    @Override
    public void finish() {
        // The subscription is null if finish runs before init has bound anything, and the check
        // also skips one that is already released.
        if (loadingSubscription != null && !loadingSubscription.isUnsubscribed()) {
            loadingSubscription.unsubscribe();
        }
        super.finish();
    }

    @Override
    public String getPageName() {
        return "体重记录";
    }

    @Click(R.id.drawer_profile)
    protected void handleClick(View view) {
        finish();
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        // A pull-down requests data with false and a push-up with true; any other direction does
        // nothing.
        switch (direction) {
            case PULL:
                presenterBean.loadData(false);
                break;
            case PUSH:
                presenterBean.loadData(true);
                break;
        }
    }

    @Override
    public void getText() {
        // Loads with false, the same call a pull-down refresh makes.
        presenterBean.loadData(false);
    }

    @Override
    public int getCount() {
        return adapter.size();
    }

    @Override
    public String getUid() {
        return getApp().getUid();
    }

    @Override
    public void showWeights(List<IWeightModel> weights, boolean hasMore) {
        // True appends the given records after the current rows; false replaces all rows with
        // them.
        if (hasMore) {
            adapter.addAll(weights);
        } else {
            adapter.setItems(weights);
        }
    }

    @Override
    public RxProperty<Boolean> getLoadingState() {
        return loadingProperty;
    }

    @Override
    public void showWeight(IWeightModel weight) {
        // A null record is ignored; otherwise the detail activity opens for it.
        if (weight != null) {
            WeightDetailNewActivity.start(this, weight);
        }
    }

    @Override
    public void updateWeight(final IWeightModel makeStrong, final int position) {
        // Only asks for confirmation. The positive button calls deleteRecord with this record and
        // position, and the negative button just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("删除记录")
                .setMessage("确定删除该记录？")
                .setPositiveButton("确定", DeleteConfirmListener.create(this, makeStrong, position))
                .setNegativeButton("取消", DialogCancelListener.getInstance()).show();
    }

    void deleteRecord(final IWeightModel model, final int position,
                      DialogInterface dialog, int which) {
        // The presenter receives the record's id and list position; the row is not removed here,
        // since showPosition is the method that removes rows.
        presenterBean.deleteWeight(model.getId(), position);
        dialog.dismiss();
    }

    /**
     * The shared cancel listener calls this; the button index is ignored.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showPosition(int position) {
        // Removes the row at this adapter index, so the position must still be in range.
        adapter.removeAt(position);
    }

    @Override
    public void onItemClick(View itemView, int position, IWeightModel data) {
        // The base handling runs first, then the presenter decides which record to show.
        super.onItemClick(itemView, position, data);
        presenterBean.showWeight(data);
    }

    @Override
    public boolean onItemLongClick(View itemView, int position, IWeightModel data) {
        presenterBean.updateWeight(data, position);
        // Returns true to report the long click as handled.
        return true;
    }
}
