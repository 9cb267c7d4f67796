/*
 * Shows heart-rate readings as list_item_heartrate rows with a rate text and a time text.
 * onBindViewHolder casts the holder and calls bindItem, which runs the base bind and then binds an
 * IHeartRateModel's rate and date properties. Each row reports taps and long presses, with its
 * adapter position and item, to the adapter's click and long-click listeners when they are set.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.presentation.model.IHeartRateModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class HeartRateAdapter extends RxRecycleBaseAdapter {

    public HeartRateAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, View view, int viewType) {
        return newViewHolder(viewGroup, view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((HeartRateViewHolder) holder, position);
    }

    protected HeartRateViewHolder newViewHolder(ViewGroup viewGroup, View view, int viewType) {
        return new HeartRateViewHolder(view);
    }

    /**
     * Calls the base bind before binding the model's properties.
     */
    public void bindItem(HeartRateViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        viewHolder.bindModel((IHeartRateModel) getItem(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_heartrate;
    }

    class HeartRateViewHolder extends BaseViewHolder implements View.OnClickListener,
            View.OnLongClickListener {

        RxView<TextView> rateView;
        RxView<TextView> timeView;

        public HeartRateViewHolder(View view) {
            super(view);
        }

        /**
         * Registers the holder as both the click and the long-click listener on the whole row,
         * once, when the views are looked up.
         */
        @Override
        protected void bindViews(View view) {
            rateView = RxView.<TextView>findById(view, R.id.heart_rate);
            timeView = RxView.<TextView>findById(view, R.id.item_time);
            view.setOnClickListener(this);
            view.setOnLongClickListener
                    (this);
        }

        /**
         * Groups both text bindings into one subscription for the holder's subscriptions()
         * container.
         */
        public void bindModel(IHeartRateModel model) {
            subscriptions().set(
                    Subscriptions.from(
                            rateView.bind(model.getHrRate(), RxActions.setText()),
                            timeView.bind(model.getHrDate(), RxActions.setText())
                    )
            );
        }

        /**
         * Reads the position at click time and does nothing when no listener is set.
         */
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                int position = getAdapterPosition();
                itemClickListener.onItemClick(v, position, getItem(position));
            }
        }

        /**
         * Returning false leaves the long press unconsumed, so the framework may still deliver a
         * click when the press ends and onClick can run as well.
         */
        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null) {
                int position = getAdapterPosition();
                longClickListener.onItemLongClick(v, position, getItem(position));
            }
            return false;
        }
    }
}
