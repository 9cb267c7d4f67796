/*
 * Forwards taps on a diagnosis row's order button to the holder's onOrderClick, which resolves the
 * row's model and calls the adapter's order listener.
 */
package com.bm.presentation.view.adapter;

import android.view.View;

 final
class OrderClickListener implements View.OnClickListener {
    private final DiagnosisRecyclerAdapter.DiagnosisViewHolder holder;

    private OrderClickListener(DiagnosisRecyclerAdapter.DiagnosisViewHolder holder) {
        this.holder = holder;
    }

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static View.OnClickListener create(DiagnosisRecyclerAdapter.DiagnosisViewHolder holder){
        return wrap(holder);
    }

    private static View.OnClickListener wrap(DiagnosisRecyclerAdapter.DiagnosisViewHolder holder) {
        return new OrderClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        this.holder.onOrderClick(v);
    }
}
