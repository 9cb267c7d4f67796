/*
 * Forwards each click it receives to the onClick method of the SpecialistDiagnosisActivity_ it was
 * created with.
 */
package com.bm.ui.communication;

import android.view.View;

class SpecialistDiagnosisClickListener implements View.OnClickListener {

    final SpecialistDiagnosisActivity_ activity;

    SpecialistDiagnosisClickListener(SpecialistDiagnosisActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        this.activity.onClick(p0);
    }
}
