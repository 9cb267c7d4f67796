/*
 * Forwards each click to findRootView on the held WeightDetailNewActivity_ instance, passing the
 * clicked view unchanged.
 */
package com.bm.ui.weight;

import android.view.View;

class DetailClickListener implements View.OnClickListener
{
    final WeightDetailNewActivity_ activity;

    DetailClickListener(WeightDetailNewActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.findRootView(view);
    }
}
