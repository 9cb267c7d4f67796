/*
 * Lists weight entries as clickable rows, each with a weight, a shortened date and a divider,
 * under a header that is inflated but not bound with data. bindItem sets the holder's lineVisible
 * property before bindModel binds it. The weight and date pass through the shared DoubleToKgFunc
 * and StringTruncateFunc mappers, and the divider follows CustomActions.visibilityAction. Taps and
 * long taps go to the base adapter's itemClickListener and longClickListener with the row's
 * current position.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IWeightModel;
import com.bm.presentation.view.adapter.decoration.AdapterListener;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class WeightListAdapter extends RxRecycleBaseAdapter
        implements AdapterListener {

    public WeightListAdapter(final Context context) {
        super(context);
    }

    @Override // com.bm.presentation.view.adapter.header.AdapterListener
    public void bindHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast assumes the holder came from createHeaderViewHolder.
        bindHeader((HeaderViewHolder) holder, position);
    }

    @Override // com.bm.presentation.view.adapter.header.AdapterListener
    public RecyclerView.ViewHolder createHeaderViewHolder(final ViewGroup parent) {
        return createHeaderHolder(parent);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(final ViewGroup parent, final View itemView, final int viewType) {
        return createItemHolder(parent, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createItemHolder is the only source of item holders.
        bindItem((WeightItemViewHolder) holder, position);
    }

    protected WeightItemViewHolder createItemHolder(final ViewGroup parent, final View itemView,
                                                    final int viewType) {
        return new WeightItemViewHolder(itemView);
    }

    public void bindItem(final WeightItemViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Uses getItemCount(), the adapter's count, where the other adapters compare with size().
        // Both branches run so that reused holders have their divider restored.
        if (position == getItemCount() - 1) {
            holder.lineVisible.set(false);
        } else {
            holder.lineVisible.set(true);
        }
        holder.bindModel((IWeightModel) getItem(position));
    }

    @Override
    protected int getLayoutId(final int viewType) {
        return R.layout.list_item_weight;
    }


    static String formatWeight(final Double weight) {
        // String concatenation appends the unit. For example, 60.0 gives "60.0kg", and a null
        // Double gives "nullkg".
        return weight + "kg";
    }

    static String truncateText(final String text) {
        // Keeps the first ten characters when the text is longer. For example, "abcdefghijkl"
        // becomes "abcdefghij", and shorter text comes back whole. Null text throws.
        return text
                .substring(0, text.length() < 10 ? text.length() : 10);
    }

    class WeightItemViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
        RxView<TextView> weightView;
        RxView<TextView> dateView;
        RxView<View> lineView;
        /**
         * A per-holder property, true on creation. bindItem sets it on each bind and bindModel
         * binds the divider view to it.
         */
        public RxProperty<Boolean> lineVisible = RxProperty.of(true);

        public WeightItemViewHolder(final View itemView) {
            super(itemView);
        }

        @Override // com.bm.presentation.view.adapter.base.BaseViewHolder
        protected void bindViews(final View view) {
            this.weightView = RxView.findById(view, R.id.weiv);
            this.dateView = RxView.findById(view, R.id.date);
            lineView = RxView.findById(view, R.id.line);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        public void bindModel(final IWeightModel model) {
            // The three bindings are grouped into one Subscription for the holder's
            // subscriptions(). The weight and date are mapped as each value arrives, not once at
            // bind.
            subscriptions().set(Subscriptions.from(
                    this.weightView.bind(model.getWeight().asObservable().map(DoubleToKgFunc.getInstance()), RxActions.setText()),
                    this.dateView.bind(model.getDate().asObservable().map(StringTruncateFunc.getInstance()), RxActions.setText()),
                    this.lineView.bind(lineVisible, CustomActions.<View>visibilityAction())
            ));


        }

        @Override // android.view.View.OnClickListener
        public void onClick(final View v) {
            // The listener is checked first, so the position is read only when someone is
            // listening.
            if (itemClickListener != null) {
                final int pos = getAdapterPosition();
                itemClickListener.onItemClick(v, pos, getItem(pos));
            }
        }

        @Override // android.view.View.OnLongClickListener
        public boolean onLongClick(final View view) {
            if (longClickListener != null) {
                final int pos = getAdapterPosition();
                longClickListener.onItemLongClick(view, pos, getItem(pos));
            }
            // Returning false means the long click is not reported to Android as consumed.
            return false;

        }
    }

    @Override // com.bm.presentation.view.adapter.header.AdapterListener
    public int getSectionSpacing(final int pos) {
        // Every position gets zero spacing.
        return 0;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public HeaderViewHolder createHeaderHolder(final ViewGroup parent) {
        // Inflates with the parent's context and attachToRoot false, leaving attachment to the
        // RecyclerView.
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View itemView = inflater.inflate(R.layout.weight_list_header, parent, false);
        return new HeaderViewHolder(itemView);
    }

    /**
     * Intentionally empty: the header layout is shown as inflated.
     */
    public void bindHeader(final HeaderViewHolder holder, final int position) {

    }

    @Override // com.bm.presentation.view.adapter.header.AdapterListener
    public String isValidPosition(final int pos) {
        // Returns an empty string for every position.
        return "";
    }

}
