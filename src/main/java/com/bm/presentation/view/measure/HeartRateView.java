/*
 * Contract for a heart-rate measuring screen: rate and measure time are RxProperty holders,
 * Bluetooth state comes through getText, and onSubmit returns an RxList of integers.
 */
package com.bm.presentation.view.measure;

import com.bm.presentation.model.IHeartRateModel;
import com.bm.ui.bluetooth.weight.BluetoothState;
import com.ogaclejapan.rx.binding.RxList;
import com.ogaclejapan.rx.binding.RxProperty;

public interface HeartRateView {
    /**
     * Takes a plain int, while getHeartRateValue exposes the observable Integer holder.
     */
    void setHeartRate(int heartRate);

    RxProperty<Integer> getHeartRateValue();

    RxProperty<Long> getMeasureTime();

    void showMessage(String message);

    void startMeasuring();

    void stopMeasuring();

    void saveRecord(IHeartRateModel heartRateRecord);

    String getHint();

    void showRecord(IHeartRateModel heartRateRecord);

    RxProperty<BluetoothState> getText();

    RxList<Integer> onSubmit();
}
