/*
 * View contract for picking one baby plan from a list, exposing the selected index and a confirm
 * step.
 */
package com.bm.presentation.view.babyplan;

import com.bm.presentation.model.IBabyPlanModel;

import java.util.List;

public interface BabyPlanPickerView {
    String getText();
    void showPickerPlans(List<IBabyPlanModel> plans);
    int getSelectedIndex();
    void confirmSelection();
}
