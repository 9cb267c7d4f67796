package com.bm.ui.weight;

/**
 * Calls the superclass hideEmptyView on the activity and keeps a strong reference to it until run.
 */
class ListLoadRunnable implements Runnable
{
    final WeightListActivityNew_ activity;

    ListLoadRunnable(WeightListActivityNew_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.super$hideEmptyView();
    }
}
