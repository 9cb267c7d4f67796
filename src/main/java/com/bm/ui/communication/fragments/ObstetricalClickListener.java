/*
 * Click listener for the vObstetrical tile that hands the tapped view to
 * DoctorDepartFragment.initHeader.
 */
package com.bm.ui.communication.fragments;

import android.view.View;

class ObstetricalClickListener implements View.OnClickListener {
    final DoctorDepartFragment doctorDepartFragment;

    ObstetricalClickListener(DoctorDepartFragment fragment) {
        doctorDepartFragment = fragment;
    }


    @Override
    public void onClick(View v) {
        doctorDepartFragment.initHeader(v);
    }
}
