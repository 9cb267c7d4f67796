/*
 * Click listener that passes each clicked view to the activity's findRootView, so routing by view
 * id stays in one place.
 */
package com.bm.ui.main;

import android.view.View;

class DiscoveryClickListener4
    implements android.view.View.OnClickListener
{

    final TabThreeActivity_ activity;

    DiscoveryClickListener4(TabThreeActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.findRootView(view);
    }
}
