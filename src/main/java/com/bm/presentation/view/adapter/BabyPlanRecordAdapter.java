/*
 * Shows baby plan records as rows with a checkbox and a title. The title is struck through while
 * the record is checked. bindItem casts the positional item to IBabyPlanModel and hands it to the
 * holder. The holder sets the checkbox from the model, binds the title and the checked state to
 * the title view, and registers itself for checkbox changes. A checkbox change writes the new
 * state back to the model and reports it through BabyPlanRecordListener. Row taps go separately to
 * the base adapter's itemClickListener.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bm.presentation.model.IBabyPlanModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class BabyPlanRecordAdapter extends RxRecycleBaseAdapter {
    private BabyPlanRecordListener listener;

    @Override
    protected RecyclerView.ViewHolder createViewHolder(final ViewGroup parent, final View itemView, final int viewType) {
        return createItemHolder(parent, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((BabyPlanRecordViewHolder) holder, position);
    }

    public BabyPlanRecordAdapter(final Context context) {
        super(context);
    }

    /**
     * Stores a single listener and returns this so calls can be chained. Passing null stops change
     * reports, and with it the write-back to the model.
     */
    public BabyPlanRecordAdapter setOnItemClickListener(final BabyPlanRecordListener listener) {
        this.listener = listener;
        return this;
    }

    protected BabyPlanRecordViewHolder createItemHolder(final ViewGroup parent, final View itemView,
                                                        final int viewType) {
        return new BabyPlanRecordViewHolder(itemView);
    }

    @Override
    protected int getLayoutId(final int viewType) {
        return R.layout.list_item_babyplan_record;
    }

    public void bindItem(final BabyPlanRecordViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.bindModel((IBabyPlanModel) this.getItem(position), position);
    }


    public static interface BabyPlanRecordListener {
        /**
         * Called after the model has already been updated, with the new checked state.
         */
        void onRecordChanged(IBabyPlanModel model, boolean isChecked);
    }

    /**
     * CheckedStrikeAction calls this every time the bound checked state emits. A null Boolean
     * fails when it is unboxed in the if.
     */
    static void setStrikethrough(final TextView view, final Boolean checked) {
        final Paint paint = view.getPaint();
        if (checked) {
            // The set and clear use bitwise OR and AND-NOT, so other paint flags keep their bits.
            paint.setFlags(paint.getFlags() | 0x10);
        } else {
            paint.setFlags(paint.getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    class BabyPlanRecordViewHolder extends BaseViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private RxView<TextView> nameView;
        private CheckBox checkBox;
        private View lineView;

        public BabyPlanRecordViewHolder(final View itemView) {
            super(itemView);
        }

        @Override // com.bm.presentation.view.adapter.base.BaseViewHolder
        protected void bindViews(final View view) {
            this.nameView = RxView.findById(view, R.id.itemname);
            this.checkBox = (CheckBox) view.findViewById(R.id.check_tag);
            lineView = view.findViewById(R.id.line);
            view.setOnClickListener(this);

        }

        public void bindModel(final IBabyPlanModel model, final int position) {
            if (position == size() - 1) {
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
            }

            // The checkbox is set before this holder registers as its listener. On a reused holder
            // the listener is already registered, so onCheckedChanged may fire here, and its
            // equality guard then skips a value that already matches the model.
            this.checkBox.setChecked(model.getChecked().get());
            this.checkBox.setOnCheckedChangeListener(this);
            // The title text and the strikethrough are two bindings on the same view. They are
            // grouped so the holder's subscriptions() holds them together.
            subscriptions()
                    .set(Subscriptions.from(
                            this.nameView.bind(model.getTitle(), RxActions.<TextView, String>setText()),
                            this.nameView.bind(model.getChecked(), CheckedStrikeAction.getInstance())
                    ));
        }

        @Override // android.view.View.OnClickListener
        public void onClick(final View v) {

            final int pos = getAdapterPosition();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, pos, getItem(pos));
            }
        }

        @Override // android.widget.CompoundButton.OnCheckedChangeListener
        public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
            // The model is fetched by the current adapter position, not captured at bind time.
            final int pos = getAdapterPosition();
            final IBabyPlanModel model = (IBabyPlanModel) getItem(pos);
            // The equality check keeps a programmatic setChecked that restores the model's own
            // value from being reported. Without a listener, the model is left unchanged.
            if (listener != null && isChecked != model.getChecked().get()) {
                model.setChecked(isChecked);
                listener.onRecordChanged(model, isChecked);
            }
        }
    }
}
