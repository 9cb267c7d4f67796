/*
 * Click listener for the vPediatrics tile that hands the tapped view to
 * DoctorDepartFragment.initHeader.
 */
package com.bm.ui.communication.fragments;

import android.view.View;

class PediatricsClickListener implements View.OnClickListener {
    final DoctorDepartFragment doctorDepartFragment;

    PediatricsClickListener(DoctorDepartFragment fragment) {
        doctorDepartFragment = fragment;
    }


    @Override
    public void onClick(View v) {
        doctorDepartFragment.initHeader(v);
    }
}
