/*
 * Contract for a weight list screen with RxProperty average, minimum and onSubmit Double values,
 * Bluetooth state via getText, and display, delete, empty-state and clear calls.
 */
package com.bm.presentation.view.measure;

import com.bm.presentation.model.IWeightModel;
import com.bm.ui.bluetooth.weight.BluetoothState;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface WeightListView {
    String getUid();

    RxProperty<Double> getAverage();

    RxProperty<Double> getMinimum();

    RxProperty<Double> onSubmit();


    /**
     * Returns the list of weight models rather than nothing.
     */
    List<IWeightModel> connectDevice();

    RxProperty<BluetoothState> getText();

    void showWeights(List<IWeightModel> weights);

    void refresh();

    void showPosition(int position);

    void deleteWeight(IWeightModel weightModel);

    void getConnectionState();

    void showEmpty();

    void hideEmpty();

    void showWeight(IWeightModel weight);

    void clearAll();
}
