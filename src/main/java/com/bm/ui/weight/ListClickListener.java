/*
 * Passes each click to handleClick on the held WeightListActivityNew_, which closes the screen.
 */
package com.bm.ui.weight;

import android.view.View;

class ListClickListener implements View.OnClickListener
{
    final WeightListActivityNew_ activity;

    ListClickListener(WeightListActivityNew_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.handleClick(view);
    }
}
