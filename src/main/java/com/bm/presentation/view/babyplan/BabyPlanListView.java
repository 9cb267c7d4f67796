/*
 * View contract for a list of baby plans that can show one plan, a whole list or an empty state,
 * and can report its plan count and the user's phone.
 */
package com.bm.presentation.view.babyplan;

import com.bm.presentation.model.IBabyPlanModel;

import java.util.List;

public interface BabyPlanListView {
    void getText();
    void refresh();
    int getPlanCount();
    void showEmpty();
    void showPlan(IBabyPlanModel babyPlanModel);
    void showPlans(List<IBabyPlanModel> plans);
    String getUserPhone();
}
