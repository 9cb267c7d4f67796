/*
 * Forwards each click it receives to the onClick method of the AddDoctorActivity_ it was created
 * with.
 */
package com.bm.ui.communication;

import android.view.View;

class AddDoctorViewClickListener implements View.OnClickListener {
    final AddDoctorActivity_ activity;

    AddDoctorViewClickListener(AddDoctorActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        this.activity.onClick(p0);
    }
}
