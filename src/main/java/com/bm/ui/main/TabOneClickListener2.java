/*
 * Click listener that passes each clicked view to the activity's findRootView, keeping all routing
 * by view id in one method.
 */
package com.bm.ui.main;

import android.view.View;

class TabOneClickListener2
    implements android.view.View.OnClickListener
{

    final TabOneActivity_ activity;

    TabOneClickListener2(TabOneActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.findRootView(view);
    }
}
