/*
 * Adapter order-click callback that forwards the tapped row view and its model to
 * DiagnosisListFragment.onContactClick. Each instance is bound to one fragment through a static
 * factory.
 */
package com.bm.ui.communication.fragments;

import android.view.View;

import com.bm.presentation.model.IDiagnosisModel;
import com.bm.presentation.view.adapter.DiagnosisRecyclerAdapter;


final class DiagnosisItemActionListener implements DiagnosisRecyclerAdapter.OnOrderClickListener {
    /**
     * The fragment that receives the forwarded clicks; it is fixed at construction.
     */
    private final DiagnosisListFragment diagnosisFragment;

    private DiagnosisItemActionListener(DiagnosisListFragment fragment) {
        diagnosisFragment = fragment;
    }

    public static DiagnosisRecyclerAdapter.OnOrderClickListener create(DiagnosisListFragment fragment){
        return new DiagnosisItemActionListener(fragment);
    }

    private static DiagnosisRecyclerAdapter.OnOrderClickListener createHelper(DiagnosisListFragment fragment) {
        return new DiagnosisItemActionListener(fragment);
    }

    @Override
    public void onClick(View view, IDiagnosisModel data) {
        // DiagnosisListFragment registers this as the adapter's long-click listener, so a long
        // press on a row ends up here.
        diagnosisFragment.onContactClick(view, data);
    }
}
