/*
 * Click listener for the vGynaecology tile that hands the tapped view to
 * DoctorDepartFragment.initHeader.
 */
package com.bm.ui.communication.fragments;

import android.view.View;

class GynaecologyClickListener implements View.OnClickListener {
    final DoctorDepartFragment doctorDepartFragment;

    GynaecologyClickListener(DoctorDepartFragment fragment) {
        doctorDepartFragment = fragment;
    }


    @Override
    public void onClick(View v) {
        doctorDepartFragment.initHeader(v);
    }
}
