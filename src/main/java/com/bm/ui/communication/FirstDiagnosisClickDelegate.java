/*
 * Forwards each click it receives, unchanged, to the onClick method of the FirstDiagnosisActivity_
 * given to its constructor.
 */
package com.bm.ui.communication;

import android.view.View;

class FirstDiagnosisClickDelegate implements android.view.View.OnClickListener
{
    final FirstDiagnosisActivity_ activity;

    FirstDiagnosisClickDelegate(FirstDiagnosisActivity_ paramFirstDiagnosisActivity_)
    {
        activity = paramFirstDiagnosisActivity_;
    }

    public void onClick(View paramView) {
        activity.onClick(paramView);
    }
}
