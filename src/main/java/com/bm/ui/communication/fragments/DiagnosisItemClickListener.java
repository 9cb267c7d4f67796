/*
 * Adapter doctor-info callback that forwards the tapped row view and its model to
 * DiagnosisListFragment.onDoctorItemClick. Each instance is bound to one fragment through a static
 * factory.
 */
package com.bm.ui.communication.fragments;

import android.view.View;

import com.bm.presentation.model.IDiagnosisModel;
import com.bm.presentation.view.adapter.DiagnosisRecyclerAdapter;


final class DiagnosisItemClickListener implements DiagnosisRecyclerAdapter.OnDoctorInfoClickListener {
    /**
     * The fragment that receives the forwarded taps; it is fixed at construction.
     */
    private final DiagnosisListFragment diagnosisFragment;

    private DiagnosisItemClickListener(DiagnosisListFragment fragment) {
        diagnosisFragment = fragment;
    }

    public static DiagnosisRecyclerAdapter.OnDoctorInfoClickListener create(DiagnosisListFragment fragment){
        return new DiagnosisItemClickListener(fragment);
    }

    private static DiagnosisRecyclerAdapter.OnDoctorInfoClickListener createHelper(DiagnosisListFragment fragment) {
        return new DiagnosisItemClickListener(fragment);
    }

    @Override
    public void onClick(View view, IDiagnosisModel data) {
        // DiagnosisListFragment registers this as the adapter's item-click listener, so a plain
        // tap on a row ends up here.
        diagnosisFragment.onDoctorItemClick(view, data);
    }
}
