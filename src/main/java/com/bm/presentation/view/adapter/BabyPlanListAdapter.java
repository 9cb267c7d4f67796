/*
 * Shows baby plan titles as RecyclerView rows. RxRecycleBaseAdapter inflates list_item_babyplan
 * through getLayoutId, createViewHolder returns a BabyPlanViewHolder, and onBindViewHolder routes
 * each position to bindItem. bindItem first runs the base class bind, then gives the holder the
 * item at that position, cast to IBabyPlanModel. The holder binds the model's title to its text
 * view, hides the divider on the last row and passes row taps to the base adapter's
 * itemClickListener.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.presentation.model.IBabyPlanModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class BabyPlanListAdapter extends RxRecycleBaseAdapter {

    public BabyPlanListAdapter(final Context context) {
        super(context);
        setAnimateEnabled(false);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(final ViewGroup parent, final View itemView, final int viewType) {
        return createItemHolder(parent, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createViewHolder only ever returns the BabyPlanViewHolder made by
        // createItemHolder.
        bindItem((BabyPlanViewHolder) holder, position);
    }

    protected BabyPlanViewHolder createItemHolder(final ViewGroup parent, final View itemView,
                                                  final int viewType) {
        return new BabyPlanViewHolder(itemView);
    }

    @Override
    protected int getLayoutId(final int viewType) {
        return R.layout.list_item_babyplan;
    }

    public void bindItem(final BabyPlanViewHolder holder, final int position) {
        // The base bind runs before the model is bound, and getItem supplies the model for this
        // position.
        super.onBindViewHolder(holder, position);
        holder.bindModel((IBabyPlanModel) this.getItem(position), position);
    }

    class BabyPlanViewHolder extends BaseViewHolder implements View.OnClickListener {
        private RxView<TextView> checkItemView;
        private View lineView;

        public BabyPlanViewHolder(final View itemView) {
            super(itemView);
        }

        @Override // com.bm.presentation.view.adapter.base.BaseViewHolder
        protected void bindViews(final View view) {
            // The TextView is wrapped in RxView so that bindModel can bind the title observable to
            // it instead of setting text once.
            this.checkItemView = RxView.findById(view, R.id.planlist_checkitem);
            lineView = view.findViewById(R.id.line);
            // The whole row is the click target, and the position is looked up only when a tap
            // happens.
            view.setOnClickListener(this);
        }

        public void bindModel(final IBabyPlanModel model, final int position) {
            // The position is compared against size(), the number of data rows. Both
            // branches run because holders are recycled, and a reused last-row holder would
            // otherwise keep its divider hidden.
            if (position == size() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            // The title binding is wrapped into one Subscription and handed to the holder's
            // subscriptions().set, so that bindings are stored per holder on each bind.
            subscriptions()
                    .set(Subscriptions.from(
                            this.checkItemView.bind(model.getTitle(), RxActions.<TextView, String>setText())
                    ));
        }

        @Override // android.view.View.OnClickListener
        public void onClick(final View v) {

            // The position is read at tap time rather than captured at bind time, so a row that
            // has moved since binding reports its current index.
            final int pos = getAdapterPosition();
            // When no item click listener is set, taps are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, pos, getItem(pos));
            }
        }
    }
}
