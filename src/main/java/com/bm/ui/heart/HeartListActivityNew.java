/*
 * Paged list of heart-rate records, shown three per row, with a presenter driving loading and
 * deletion through the HeartRateHistoryView callbacks. Pull and push refresh gestures request
 * pages, and the results either replace the adapter's items or are appended to them. Tapping a
 * record opens a detail screen chosen by its flag; a long press leads to a delete-confirmation
 * dialog. A boolean loading property, handed to the presenter, is bound to the refresh layout's
 * mode, and finish releases that binding.
 */
package com.bm.ui.heart;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.presentation.contact.HeartRateListPresenter;
import com.bm.presentation.model.IHeartRateModel;
import com.bm.presentation.view.adapter.HeartRateAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.measure.HeartRateHistoryView;
import com.bm.ui.BindableRecyclerActivity;
import com.bm.ui.bluetooth.BluetoothHeartDetailActivity;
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

@EActivity
public class HeartListActivityNew extends BindableRecyclerActivity<IHeartRateModel> implements HeartRateHistoryView {

    @Bean
    protected HeartRateListPresenter presenter;
    /**
     * Starts as false in the constructor. The presenter gets it through getLoadingState, and the
     * refresh layout follows its value through HeartRefreshBinder.
     */
    private RxProperty<Boolean> refreshing;
    private Subscription subscription;

    public HeartListActivityNew() {
        refreshing = RxProperty.of(Boolean.valueOf(false));
    }

    @Override
    protected RxRecycleBaseAdapter<IHeartRateModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new HeartRateAdapter(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, HeartListActivityNew_.class));
    }

    @AfterViews
    protected void initViews6() {
        header.setHeaderTitle("胎心记录");
        header.hideRightButton();
        setEmptyDrawableRes(R.drawable.nonetx_2x);
        setEmptyText("暂时还没有胎心记录");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        bindRefreshing();
        presenter.setView(this);
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        // PULL loads with false and PUSH with true; any other direction does nothing.
        switch (direction) {
            case PULL:
                presenter.loadPageList(false);
                break;
            case PUSH:
                presenter.loadPageList(true);
                break;
        }
    }

    static void setRefreshMode(CircleRefreshLayout ptrLayout, Boolean value) {
        // True selects mode 3 and false selects mode 1.
        ptrLayout.setMode(value.booleanValue()?3:1);
    }

    private void bindRefreshing() {
        // Kept so that finish can stop the binding.
        subscription = RxView.of(refreshLayout)
                .bind(refreshing, HeartRefreshBinder.getInstance());
    }

    @Override
    public void finish() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.finish();
    }

    @Override
    public String getPageName() {
        return "胎心记录";
    }

    @Click(R.id.baseheader_back)
    protected void findRootView(View view) {
        this.finish();
    }

    @Override
    public void getText() {
        presenter.loadPageList(false);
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
    public void showRecords(List<IHeartRateModel> result, boolean more) {
        // When more is true the page is appended after the existing rows; otherwise the result
        // replaces the list.
        if (more) {
            adapter.addAll(result);
        } else {
            adapter.setItems(result);
        }
    }

    @Override
    public RxProperty<Boolean> getLoadingState() {
        return refreshing;
    }

    @Override
    public void showRecord(IHeartRateModel record) {
        if (null != record) {
            // Flag 1 opens the Bluetooth detail screen and any other flag opens
            // HeartDetailActivity; a null record is ignored.
            switch (record.getFlag().get()) {
                case 1:
                    BluetoothHeartDetailActivity.start(this, record);
                    break;
                default:
                    HeartDetailActivity.start(this, record);
                    break;
            }
        }
    }

    @Override
    public void updateRecord(IHeartRateModel record, int position) {
        // The positive button captures the record and position for deletion; the negative button
        // only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("删除记录").setMessage("确定删除该记录？")
                .setPositiveButton("确定", HeartDeleteConfirmClick.of(this, record, position))
                .setNegativeButton("取消", HeartDeleteCancelClick.getInstance())
                .show();
    }

    /**
     * Deletes by the record's id, passing the position along, and dismisses the dialog as soon as
     * the presenter call returns.
     */
    void deleteRecord(IHeartRateModel record, int position, DialogInterface dialog, int which){
        presenter.deleteRecord(record.getId(), position);
        dialog.dismiss();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showPosition(int position) {
        // Removes the row at the adapter index the presenter reports.
        adapter.removeAt(position);
    }

    @Override
    public void onItemClick(View view, int position, IHeartRateModel model) {
        // Runs the base class handling first, then asks the presenter to show the record.
        super.onItemClick(view, position, model);
        presenter.showModel(model);
    }

    @Override
    public boolean onItemLongClick(View view, int position, IHeartRateModel model) {
        // Returning true marks the long click as consumed.
        presenter.showModelAt(model, position);
        return true;
    }
}
