/*
 * Contract for choosing a Bluetooth device from a list, with per-position device display and
 * confirm and cancel actions.
 */
package com.bm.presentation.view.measure;

import com.bm.presentation.model.IBluetoothDeviceModel;

import java.util.List;

public interface ItemSelectionView {
    void showItems(List<IBluetoothDeviceModel> items);

    void getText();

    void showItem(IBluetoothDeviceModel device, int position);

    void confirm();

    void cancel();

    void onSubmit();
}
