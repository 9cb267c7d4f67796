/*
 * Forwards each click it receives, unchanged, to the onClick method of the
 * DoctorInfoDetailAcitityNew_ given to its constructor.
 */
package com.bm.ui.communication;

import android.view.View;

class DoctorInfoClickDelegate implements android.view.View.OnClickListener
{
    final DoctorInfoDetailAcitityNew_ activity;

    DoctorInfoClickDelegate(DoctorInfoDetailAcitityNew_ paramDoctorInfoDetailAcitityNew_)
    {
        activity = paramDoctorInfoDetailAcitityNew_;
    }

    public void onClick(View paramView) {
        activity.onClick(paramView);
    }
}
