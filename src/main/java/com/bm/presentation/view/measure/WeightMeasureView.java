/*
 * Contract for a weight measuring screen: connection state and weight value are RxProperty
 * holders, with step display, measuring start, record saving and device connection calls.
 */
package com.bm.presentation.view.measure;

import com.bm.presentation.model.IWeightModel;
import com.bm.ui.bluetooth.weight.BluetoothState;
import com.ogaclejapan.rx.binding.RxProperty;

public interface WeightMeasureView {
    void getText();

    String getHint();

    RxProperty<BluetoothState> getConnectionState();

    RxProperty<Double> getWeightValue();

    void showWeight(IWeightModel weight);

    void showStep(int step);

    void startMeasuring();

    void saveRecord(IWeightModel weightRecord);

    void connectDevice();

    void onSubmit();

}
