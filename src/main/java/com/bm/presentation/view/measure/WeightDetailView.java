/*
 * Contract for a weight detail list exposing a uid: lists with a refresh flag,
 * record-then-position updates, single records and an RxProperty loading flag.
 */
package com.bm.presentation.view.measure;

import com.bm.presentation.model.IWeightModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface WeightDetailView {
    RxProperty<Boolean> getLoadingState();

    void showWeights(List<IWeightModel> weights, boolean isRefresh);

    int getCount();

    void showMessage(String message);

    String getUid();

    void updateWeight(IWeightModel weightModel, int position);

    void showPosition(int position);

    void refresh();

    void getText();

    void showWeight(IWeightModel weightRecord);
}
