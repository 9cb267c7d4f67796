/*
 * Contract for a weight history list exposing a uid, count and loading flag next to lists with a
 * refresh flag.
 */
package com.bm.presentation.view.measure;

import com.bm.presentation.model.IWeightModel;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.List;

public interface WeightHistoryView {
    void showWeights(List<IWeightModel> weights, boolean isRefresh);

    int getCount();

    RxProperty<Boolean> getLoadingState();

    String getUid();

    void refresh();

    void getText();
}
