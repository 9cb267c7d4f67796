/*
 * RecyclerView adapter for bill models that binds each row's views to the model's Rx properties.
 * It also holds the static helpers that the small Rx.Action classes call to apply values to views.
 * For each row, bindHolder compares the row's month with the previous row's to decide whether the
 * row opens a new month, and stores the answer in the holder's visibleProperty. It then binds the
 * month header, spacer, name, date, amount and month label to their properties. Row clicks go to
 * the item click listener field together with the adapter position.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.presentation.model.IBillEntityModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class RxBillAdapter extends RxRecycleBaseAdapter {


    public RxBillAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return createHolder(parent, convertView, viewType);
    }

    protected RxBillViewHolder createHolder(ViewGroup parent, View view, int viewType){
        return new RxBillViewHolder(view);
    }

    public void bindHolder(RxBillViewHolder holder, int position){
        super.onBindViewHolder(holder, position);
        // The first row always starts a month; every later row starts one only when its month
        // differs from the row above it.
        if (position == 0) {
            holder.visibleProperty.set(true);
        } else {
            // Example: months "3", "3", "4" at positions 0 to 2 give the header shown, hidden,
            // shown; the month value here must not be null, since equals is called on it.
            String key = ((IBillEntityModel) getItem(position)).getMonth().get();
            String preKey = ((IBillEntityModel) getItem(position - 1)).getMonth().get();
            if (key.equals(preKey)) {
                holder.visibleProperty.set(false);
            } else {
                holder.visibleProperty.set(true);
            }
        }
        holder.bind((IBillEntityModel) getItem(position), position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((RxBillViewHolder) holder, position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_billmine;
    }

    static void setVisibility(View view, Boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    static void setVisibilityForPosition(int position, View view, Boolean visible) {
        // The spacer above a header is always hidden for the first row, as in MonthBillAdapter.
        if (position == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    static void setAmountText(IBillEntityModel model, TextView view, String type) {
        // Only type "1" counts as a green credit; any other value, including null, shows as a red
        // deduction, which is the opposite default to MonthBillAdapter.
        if ("1".equals(type)) {
            view.setText("+" + model.getCurrency().get());
            view.setTextColor(Color.GREEN);
        } else {
            view.setText("-" + model.getCurrency().get());
            view.setTextColor(Color.RED);
        }
    }

    static void setMonthText(TextView view, String month) {
        // Appends the 月 suffix to the month text; a null month is written as "null月".
        view.setText(month + "月");
    }

    class RxBillViewHolder extends BaseViewHolder implements View.OnClickListener{

        private RxView<View> monthContainer;
        private RxView<TextView> monthLabel;
        private RxView<TextView> nameLabel;
        private RxView<TextView> dateLabel;
        private RxView<TextView> amountLabel;
        private RxView<View> hideView;
        /**
         * Per-holder flag for whether this row starts a new month; bindHolder sets it again on
         * every bind.
         */
        public RxProperty<Boolean> visibleProperty = RxProperty.of(true);

        public RxBillViewHolder(View view) {
            super(view);
        }

        @Override
        protected void bindViews(View view) {
            monthContainer = RxView.findById(view, R.id.container_month);
            hideView = RxView.findById(view, R.id.hideView);
            nameLabel =  RxView.findById(view, R.id.name);
            dateLabel =  RxView.findById(view, R.id.date);
            amountLabel =  RxView.findById(view, R.id.money);
            monthLabel = RxView.findById(view, R.id.tvMonth);
            view.setOnClickListener(this);
        }

        public void bind(IBillEntityModel model, int position) {
            // Subscriptions.from groups the six bindings into one composite subscription, which is
            // stored on the holder in place of the previous one.
            subscriptions().set(Subscriptions.from(
                    monthContainer.bind(visibleProperty, ShowHideAction.getInstance()),
                    hideView.bind(visibleProperty, IndexedVisibilityAction.of(position)),
                    nameLabel.bind(model.getProductName(), RxActions.setText()),
                    dateLabel.bind(model.getCreateDate(), RxActions.setText()),
                    amountLabel.bind(model.getType(), CurrencyTextAction.of(model)),
                    monthLabel.bind(model.getMonth(), MonthLabelAction.getInstance())
                    )
            );
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition can be -1 when the holder has no current position, and the
                // listener then receives -1.
                int position = getAdapterPosition();
                itemClickListener.onItemClick(v, position, getItem(position));
            }
        }
    }

}
