/*
 * Adapts DoctorRecommendAdapter's item-click callback to SpecialDoctorListActivityNew: each click
 * passes the item view and the doctor model on to the activity's onDoctorSelected. The constructor
 * is private, so instances come only from create, which delegates to createListener.
 */
package com.bm.ui.communication;

import android.view.View;

import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.view.adapter.DoctorRecommendAdapter;

final class DoctorItemClickListener implements DoctorRecommendAdapter.ItemClickListener {

    private final SpecialDoctorListActivityNew activity;

    private DoctorItemClickListener(SpecialDoctorListActivityNew activity) {
        super();
        this.activity = activity;
    }

    public static DoctorRecommendAdapter.ItemClickListener create(SpecialDoctorListActivityNew activity) {
        return createListener(activity);
    }

    private static DoctorRecommendAdapter.ItemClickListener createListener(SpecialDoctorListActivityNew activity) {
        return new DoctorItemClickListener(activity);
    }

    @Override
    public void onItemClick(View itemView, IDoctorDetailModel doctorItem) {
        activity.onDoctorSelected(itemView, doctorItem);
    }
}
