/*
 * View contract for one baby plan, read back as a model through getText and updated with
 * refreshPlan.
 */
package com.bm.presentation.view.babyplan;

import com.bm.presentation.model.IBabyPlanModel;

public interface BabyPlanView {
    IBabyPlanModel getText();
    void refreshPlan();
}
