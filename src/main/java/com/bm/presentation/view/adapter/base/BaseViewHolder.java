/*
 * Gives RecyclerView holders a view-lookup step and one SerialSubscription per holder;
 * RecyclerHelper clears that subscription when the holder is recycled.
 */
package com.bm.presentation.view.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import rx.subscriptions.SerialSubscription;

/**
 * Holder that looks up its views once, when it is created, and keeps the bindings of the item it
 * shows in one SerialSubscription: setting new bindings ends the old ones.
 *
 * @param <V> type of the item view handed to bindViews
 */
public abstract class BaseViewHolder<V extends View> extends RecyclerView.ViewHolder {

    private final SerialSubscription subscriptions = new SerialSubscription();

    @SuppressWarnings("unchecked")
    public BaseViewHolder(View itemView) {
        super(itemView);
        // The cast is unchecked and erased, so an item view of the wrong type fails only where the
        // subclass first uses it as V.
        bindViews((V) itemView);
    }

    /**
     * Called from the constructor, before the subclass's own fields are initialised.
     */
    protected abstract void bindViews(V itemView);

    public SerialSubscription subscriptions() {
        return subscriptions;
    }
}
