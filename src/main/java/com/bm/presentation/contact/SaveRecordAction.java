/*
 * Carries a device model and its list index to a response handler. Each emitted UniResult is
 * passed with both to DeviceListPresenter.onRemoveResult.
 */
package com.bm.presentation.contact;

import com.bm.data.entity.UniResult;
import com.bm.presentation.model.IBluetoothDeviceModel;

import rx.functions.Action1;

final class SaveRecordAction implements Action1<UniResult> {

    private final DeviceListPresenter presenter;
    private final IBluetoothDeviceModel model;
    /**
     * Stored as given and forwarded unchanged; it is not checked against any list here.
     */
    private final int index;

    private SaveRecordAction(DeviceListPresenter presenter, IBluetoothDeviceModel model, int index) {
        this.presenter = presenter;
        this.model = model;
        this.index = index;
    }

    public static Action1<UniResult> create(final DeviceListPresenter presenter, final IBluetoothDeviceModel model, final int index) {
        return new SaveRecordAction(presenter, model, index);
    }

    @Override
    public void call(UniResult result) {
        presenter.onRemoveResult(model, index, result);
    }
}
