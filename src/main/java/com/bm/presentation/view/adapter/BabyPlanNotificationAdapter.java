/*
 * Lists baby plan reminders as RecyclerView rows, each showing reminder text, a repeat label and a
 * time. The constructor loads a string array of repeat labels once. Each holder binds the model's
 * reminder text and time directly. It binds the repeat type through NotificationTextAction, which
 * calls back into bindCircleName. bindCircleName wraps getCircleName in a
 * NotificationCircleSupplier and hands it to CommonUtils.callOrDefault with an empty string as the
 * default. Taps go to the base adapter's itemClickListener with the tapped row's current position.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.presentation.model.IBabyPlanNotificationModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class BabyPlanNotificationAdapter extends RxRecycleBaseAdapter {
    private String[] notificationCircles;

    @Override
    protected RecyclerView.ViewHolder createViewHolder(final ViewGroup parent, final View itemView, final int viewType) {
        return createItemHolder(parent, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createItemHolder is the only holder source and it returns
        // NotificationViewHolder.
        bindItem((NotificationViewHolder) holder, position);
    }

    public BabyPlanNotificationAdapter(final Context context) {
        super(context);
        // Loaded once from resources; the indexes into this array come from model.getRepeatType().
        notificationCircles = context.getResources().getStringArray(R.array.babyplan_notification_circle);
    }

    protected NotificationViewHolder createItemHolder(final ViewGroup parent, final View itemView,
                                                      final int viewType) {
        return new NotificationViewHolder(itemView);
    }

    @Override
    protected int getLayoutId(final int viewType) {
        return R.layout.list_item_babyplanloveattion;
    }

    public void bindItem(final NotificationViewHolder holder, final int position) {
        // The base class bind runs first. The holder then receives the item at this position, cast
        // to IBabyPlanNotificationModel.
        super.onBindViewHolder(holder, position);
        holder.bindModel((IBabyPlanNotificationModel) this.getItem(position), position);
    }

    class NotificationViewHolder extends BaseViewHolder implements View.OnClickListener {
        private RxView<TextView> nameView;
        private RxView<TextView> timeView;
        private RxView<TextView> dateView;
        private View lineView;

        public NotificationViewHolder(final View itemView) {
            super(itemView);
        }

        @Override // com.bm.presentation.view.adapter.base.BaseViewHolder
        protected void bindViews(final View view) {
            this.nameView = RxView.findById(view, R.id.itemname);
            this.dateView = RxView.findById(view, R.id.item_date);
            this.timeView = RxView.findById(view, R.id.item_time);
            lineView = view.findViewById(R.id.line);
            view.setOnClickListener(this);
        }

        public void bindModel(final IBabyPlanNotificationModel model, final int position) {
            // Comparing with size() - 1 hides the divider only on the last data row. The else
            // branch restores it on reused holders.
            if (position == size() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }
            // getRepeatType() carries an Integer index rather than text, so it goes through
            // NotificationTextAction to bindCircleName instead of setText.
            subscriptions()
                    .set(Subscriptions.from(
                            this.nameView.bind(model.getReminderText(), RxActions.<TextView, String>setText()),
                            this.dateView.bind(model.getRepeatType(), NotificationTextAction.create(this)),
                            this.timeView.bind(model.getTime(), RxActions.<TextView, String>setText())
                    ));
        }

        /**
         * Reads the label straight from the array. An index outside the array throws, and so does
         * a null Integer when it is unboxed. Both throws happen inside the supplier's call, where
         * callOrDefault receives them.
         */
        String getCircleName(final Integer position) throws Throwable {
            return notificationCircles[position];
        }

        void bindCircleName(final TextView view, final Integer value) {
            // For a repeat type of 0, the supplier returns the first entry of
            // babyplan_notification_circle. The empty-string argument is the default handed to
            // callOrDefault.
            view.setText((CharSequence) CommonUtils.callOrDefault(NotificationCircleSupplier.create(this, value), ""));
        }

        @Override // android.view.View.OnClickListener
        public void onClick(final View v) {
            // The position is read at tap time so the listener gets the row's current index and
            // the item now at that index.
            final int pos = getAdapterPosition();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, pos, getItem(pos));
            }
        }
    }
}
