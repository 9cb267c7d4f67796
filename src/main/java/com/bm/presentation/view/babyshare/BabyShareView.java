/*
 * Display contract for a baby-share screen, taking share-model lists with a refresh flag, a single
 * weight model and plain messages.
 */
package com.bm.presentation.view.babyshare;

import com.bm.presentation.model.IBabyShareModel;
import com.bm.presentation.model.IWeightModel;

import java.util.List;

public interface BabyShareView {
    void showBabyShares(List<IBabyShareModel> shares, boolean isRefresh);
    void showWeightData(IWeightModel weight);
    void showMessage(String message);

    void reload();

    void refresh();


    String getShareTitle();
}
