/*
 * Forwards each click it receives to the onClick method of the SpecialDoctorListActivityNew_ it
 * was created with.
 */
package com.bm.ui.communication;

import android.view.View;

class SpecialDoctorListClickListener implements View.OnClickListener {
    final SpecialDoctorListActivityNew_ activity;

    SpecialDoctorListClickListener(SpecialDoctorListActivityNew_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        this.activity.onClick(p0);
    }
}
