/*
 * A Runnable that, when run, calls adapter.bindItemData with the holder and position captured at
 * creation. It lets a WeightAnalysisListAdapter item bind be passed around as a task. The position
 * is fixed when create is called, so the item bound is the one at that index when run executes.
 */
package com.bm.presentation.view.adapter;

final class BindItemTask
        implements Runnable { // java.lang.Runnable

    private BindItemTask(final WeightAnalysisListAdapter adapter, final WeightAnalysisListAdapter.AnalysisItemViewHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }


    private final WeightAnalysisListAdapter adapter;
    private final WeightAnalysisListAdapter.AnalysisItemViewHolder holder;
    private final int position;

    public static Runnable create(final WeightAnalysisListAdapter adapter, final WeightAnalysisListAdapter.AnalysisItemViewHolder holder, final int position) {
        return new BindItemTask(adapter, holder, position);
    }

    @Override // java.lang.Runnable
    public void run() {
        adapter.bindItemData(holder, position);
    }
}
