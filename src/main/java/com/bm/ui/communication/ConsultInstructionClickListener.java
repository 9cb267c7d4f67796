/*
 * Forwards each click it receives to the onClick method of the ConsultInstructionActivity_ it was
 * created with.
 */
package com.bm.ui.communication;

import android.view.View;

class ConsultInstructionClickListener implements View.OnClickListener {
    final ConsultInstructionActivity_ activity;

    ConsultInstructionClickListener(ConsultInstructionActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View p0) {
        this.activity.onClick(p0);
    }
}
