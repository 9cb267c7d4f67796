/*
 * View contract that displays a heart-rate model and a weight model, each through its own method,
 * plus a text getter.
 */
package com.bm.presentation.view.health;

import com.bm.presentation.model.IHeartRateModel;
import com.bm.presentation.model.IWeightModel;

public interface HealthDataView {
    String getText();
    void showHeartRate(IHeartRateModel heartRate);
    void showWeight(IWeightModel weight);
}
