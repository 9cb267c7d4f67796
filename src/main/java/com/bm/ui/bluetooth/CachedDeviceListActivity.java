/*
 * Lists the user's saved Bluetooth devices and lets them delete one after a confirmation dialog.
 * Loading and deletion go through DeviceListPresenter, which reports back through the
 * ItemSelectionView callbacks: showItems fills the list, showItem removes a deleted row and
 * onSubmit reports a failed delete. Once bound, the usual empty view is swapped for a tip whose
 * two buttons open the fetal-heart or weight device search screens and then leave this list. A
 * pull refresh, or the getText callback, reloads the devices.
 */
package com.bm.ui.bluetooth;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.bm.presentation.contact.DeviceListPresenter;
import com.bm.presentation.model.IBluetoothDeviceModel;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.measure.ItemSelectionView;
import com.bm.ui.BindableRecyclerActivity;
import com.bm.ui.bluetooth.adapter.CachedDeviceAdapter;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@EActivity
public class CachedDeviceListActivity extends BindableRecyclerActivity<IBluetoothDeviceModel>
        implements View.OnClickListener, ItemSelectionView {
    @Bean
    protected DeviceListPresenter presenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CachedDeviceListActivity_.class));
    }

    @AfterViews
    protected void setUpViews() {
        header.setHeaderTitle(R.string.device_mine);
        header.setBackOnClickLinstener(this);
        header.hideRightButton();
        recyclerView.setHasFixedSize(false);
        // The base activity's refresh mode is set to 0 before the first load is requested.
        setRefreshMode(0);
        // The first load is requested before the presenter receives its view.
        requestLoad();
        presenter.setView(this);
    }

    @Override
    protected void onBind() {
        // The base binding runs first; the tip then replaces whatever empty view the base set up.
        super.onBind();
        showCachedTip();
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        // The direction is ignored, so any refresh reloads the full device list.
        presenter.loadDevices();
    }

    @Override
    protected RxRecycleBaseAdapter<IBluetoothDeviceModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        // Tapping a row asks for delete confirmation rather than opening the device.
        return new CachedDeviceAdapter(this)
                .setItemClickListener(this::onItemClick);
    }

    @Override
    public void onItemClick(View view, int position, IBluetoothDeviceModel item) {
        confirmDelete(position, item);
    }

    // Replaces the empty view with a tip that links to the device search screens
    private void showCachedTip() {
        View view = View.inflate(this, R.layout.layout_tip_device_cached, null);
        view.findViewById(R.id.vFindFhrDevice).setOnClickListener(this);
        view.findViewById(R.id.vFindWtDevice).setOnClickListener(this);
        // This is the old empty view's own params object, so the margins and size set below change
        // it in place before it is reused.
        FrameLayout.LayoutParams currentLp = (FrameLayout.LayoutParams) emptyView.getLayoutParams();
        currentLp.setMargins(0, 0, 0, 0);
        // A width and height of -1 mean MATCH_PARENT, so the tip fills the empty view's space.
        currentLp.width = -1;
        currentLp.height = -1;
        view.setLayoutParams(currentLp);
        // The old id is reused so any lookup by that id finds the tip.
        view.setId(emptyView.getId());
        Util2.replaceView(emptyView, view, false);
        // The field is repointed so later show and hide calls on the empty view act on the tip,
        // not the detached old view.
        emptyView = view;
    }

    private void confirmDelete(int position, IBluetoothDeviceModel item) {
        new AlertDialog.Builder(this).setTitle(R.string.delete_device)
                .setMessage(R.string.message_delete_device)
                .setPositiveButton(R.string.ok, (dialog, which) -> deleteDevice(item, position, dialog, which))
                .setNegativeButton(R.string.cancel, CachedDeviceListActivity::dismissDialog)
                .show();
    }

    /**
     * The dialog and which arguments are unused; the presenter reports the result through showItem
     * on success or onSubmit on failure.
     */
    private void deleteDevice(IBluetoothDeviceModel item, int position, DialogInterface dialog, int which) {
        presenter.removeDevice(item, position);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Both search buttons open the search screen and then call onBackPressed, so this list
        // closes behind it.
        switch (v.getId()) {
            case R.id.baseheader_back:
                onBackPressed();
                break;
            case R.id.vFindFhrDevice:
                BluetoothHeartActivity.start(this);
                onBackPressed();
                break;
            case R.id.vFindWtDevice:
                BluetoothWeightActivity.start(this);
                onBackPressed();
                break;
        }
    }

    @Override
    public void getText() {
        // Goes through the pull path, which ends in dispatchRefresh and presenter.loadDevices.
        onRefresh(CircleRefreshLayout.Direction.PULL);
    }

    @Override
    public void confirm() {
    }

    @Override
    public void cancel() {
        // A cancel from the presenter side triggers a refresh of the list.
        refresh();
    }

    @Override
    public void showItems(List<IBluetoothDeviceModel> models) {
        adapter.setItems(models);
    }

    @Override
    public void showItem(IBluetoothDeviceModel t, int position) {
        // The model is ignored; the row at position is removed, which is the index confirmDelete
        // passed to removeDevice.
        adapter.removeAt(position);
    }

    @Override
    public void onSubmit() {
        // Shows a toast saying the delete failed.
        showToast("删除失败");
    }

    @Override
    public String getPageName() {
        return "我的设备";
    }
}
