/*
 * Forwards taps on a diagnosis row's doctor info block to the holder's onDoctorInfoClick, which
 * resolves the row's model and calls the adapter's doctor info listener.
 */
package com.bm.presentation.view.adapter;

import android.view.View;

 final
class DoctorInfoClickListener implements View.OnClickListener {
    private final DiagnosisRecyclerAdapter.DiagnosisViewHolder holder;

    private DoctorInfoClickListener(DiagnosisRecyclerAdapter.DiagnosisViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Instances come only from here, since the constructor is private.
     */
    public static View.OnClickListener create(DiagnosisRecyclerAdapter.DiagnosisViewHolder holder) {
        return wrap(holder);
    }

    private static View.OnClickListener wrap(DiagnosisRecyclerAdapter.DiagnosisViewHolder holder) {
        return new DoctorInfoClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        this.holder.onDoctorInfoClick(v);
    }
}
