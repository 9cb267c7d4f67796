package com.bm.ui.weight;

/**
 * Calls the superclass showEmptyView on the activity and keeps a strong reference to it until run.
 */
class ListReloadRunnable implements Runnable
{
    final WeightListActivityNew_ activity;

    ListReloadRunnable(WeightListActivityNew_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.super$showEmptyView();
    }
}
