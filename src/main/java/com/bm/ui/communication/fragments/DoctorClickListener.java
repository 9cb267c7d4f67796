/*
 * Passes the doctor adapter's item clicks to RecommendDoctorFragment.handleDoctorClick, which has
 * its presenter add that doctor as a contact; create is the only way to build one from outside the
 * class.
 */
package com.bm.ui.communication.fragments;

import android.view.View;

import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.view.adapter.DoctorRecommendAdapter;

final class DoctorClickListener implements DoctorRecommendAdapter.ItemClickListener {
    private final RecommendDoctorFragment fragment;

    private DoctorClickListener(RecommendDoctorFragment fragment) {
        this.fragment = fragment;
    }

    public static DoctorRecommendAdapter.ItemClickListener create(RecommendDoctorFragment fragment) {
        return new DoctorClickListener(fragment);
    }

    @Override
    public void onItemClick(View view, IDoctorDetailModel data) {
        this.fragment.handleDoctorClick(view, data);
    }
}
