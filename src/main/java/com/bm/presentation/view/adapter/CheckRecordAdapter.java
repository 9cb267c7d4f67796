/*
 * Shows prenatal check records in a RecyclerView; each row's holder binds its views to an
 * ICheckItemModel's reactive values: check number, pregnancy week, date, whether details were
 * recorded, and a divider between rows. The adapter runs its base class's binding step and then
 * hands the item to the holder. A tap anywhere on a row reports its position and item to the
 * adapter's itemClickListener.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.ICheckItemModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class CheckRecordAdapter extends RxRecycleBaseAdapter {

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return newViewHolder(parent, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CheckRecordViewHolder) holder, position);
    }

    public CheckRecordAdapter(Context context) {
        super(context);
    }

    protected CheckRecordViewHolder newViewHolder(ViewGroup parent,
            View itemView, int viewType) {
        return new CheckRecordViewHolder(itemView);
    }

    public void bindViewHolder(final CheckRecordViewHolder holder,
            final int position) {
        // The base adapter's binding runs before the row's own subscriptions are set.
        super.onBindViewHolder(holder, position);
        CommonUtils.runSilently(() -> bindItem(holder, position));
    }

    private void bindItem(CheckRecordViewHolder holder, int position) {
        // Every item must be an ICheckItemModel, since it is cast without a check.
        final ICheckItemModel model = (ICheckItemModel) getItem(position);
        holder.bind(model, position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.check_record_list_item;
    }

    class CheckRecordViewHolder extends BaseViewHolder implements
            View.OnClickListener {
        /**
         * Filled once in bindViews; bind attaches them to a new model each time the holder is
         * reused.
         */
        public RxView<TextView> checkCountView;
        public RxView<TextView> yunTimeView;
        public RxView<TextView> recordDateView;
        public RxView<TextView> recordStatusView;
        public RxView<View> dividerView;

        public CheckRecordViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View itemView) {
            checkCountView = RxView.findById(itemView, R.id.check_count);
            yunTimeView = RxView.findById(itemView, R.id.yun_time);
            recordStatusView = RxView.findById(itemView, R.id.is_record);
            recordDateView = RxView.findById(itemView, R.id.record_date);
            dividerView = RxView.findById(itemView, com.alibaba.openim.kit.R.id.divider_line);

            // The whole row is the click target, handled by onClick below.
            itemView.setOnClickListener(this);
        }

        public void bind(final ICheckItemModel model, final int position) {
            // The divider shows on every row except where position equals size() - 1; with
            // size() of 3, rows 0 and 1 show it.
            subscriptions().set(Subscriptions.from(
                    checkCountView.bind(model.getCheckCount(),
                            (t, v) -> setCheckCountText(t, v)),
                    yunTimeView.bind(model.getWeekCount(),
                            (t, v) -> setPregnancyWeekText(t, v)),
                    recordDateView.bind(model.getCheckDate(),
                            (t, v) -> setRecordDateText(t, v)),
                    recordStatusView.bind(model.getDetailJson(),
                            (t, v) -> setRecordStatus(t, v)),
                    dividerView.bind(RxProperty.of(position != size() - 1),
                            CustomActions.visibilityAction())));
        }

        void setCheckCountText(TextView view, Integer count) {
            // With count 3 this gives 第3次产检; a null count is formatted as the text null.
            view.setText(String.format("第%d次产检", count));
        }

        private void setPregnancyWeekText(TextView view, Integer week) {
            // With week 20 this gives 孕20周, and, as with the check count, a null week shows as
            // null.
            view.setText(String.format("孕%d周", week));
        }

        private void setRecordDateText(TextView view, String text) {
            view.setText(trimDate(text));
        }

        /**
         * Only null or the empty string count as not recorded; any other detail text, even
         * whitespace, switches the background and label to the recorded state.
         */
        void setRecordStatus(TextView view, String status) {
            if (status == null || "".equals(status)) {
                view.setBackgroundResource(R.drawable.bg_no_record);
                view.setText("未记录");
            } else {
                view.setBackgroundResource(R.drawable.bg_is_record);
                view.setText("已记录");
            }
        }

        /**
         * Trimmed text is cut at its first space and only the leading part is kept, so 'A B'
         * becomes 'A'. Text with no inner space comes back trimmed, and text for which isBlank
         * holds is returned as given.
         */
        private CharSequence trimDate(String text) {
            if (!CommonUtils.isBlank(text)) {
                text = text.trim();
                if (text.contains(" ")) {
                    String[] dateAndWeek = text.split("[ ]");
                    return dateAndWeek[0];
                }
            }

            return text;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place, so the item passed matches what is
            // shown even after earlier rows change.
            int position = getAdapterPosition();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position, getItem(position));
            }
        }
    }

}
