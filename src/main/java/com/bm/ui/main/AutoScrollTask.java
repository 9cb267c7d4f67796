/*
 * Advances the banner pager of TabThreeActivity one page, wrapping to the first after the last,
 * and then reschedules itself on the shared handler four seconds later.
 */
package com.bm.ui.main;

class AutoScrollTask
    implements Runnable
{

    final TabThreeActivity activity;

    AutoScrollTask(TabThreeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        int i = (activity.currentPosition + 1) % activity.adapter.getCount();
        activity.currentPosition = i;
        activity.currentPageProperty.set(Integer.valueOf(i));
        TabThreeActivity.handler.removeCallbacksAndMessages(null);
        TabThreeActivity.handler.postDelayed(this, 4000L);
    }
}
