/*
 * Lists weight entries for an analysis screen, with a date and a weight value per row, plus a
 * header row that shows a title. Through AdapterListener it supplies the header holder, the header
 * bind and the spacing between sections. Rows are bound in bindItem, which calls the base class
 * bind and then hands bindItemData to CommonUtils.runSilently. The weight value is bound only
 * through an externally set WeightBinding. The title and the binder are adapter fields that every
 * holder reads through the outer-class reference.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.presentation.Util.WeightBinding;
import com.bm.presentation.model.IWeightModel;
import com.bm.presentation.view.adapter.decoration.AdapterListener;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class WeightAnalysisListAdapter extends RxRecycleBaseAdapter
        implements AdapterListener {
    private static final String TAG = "WeightAnalysisListAdapter";
    /**
     * Starts empty so the header shows no text until setTitle is called. A later setTitle shows
     * only when the header is bound again.
     */
    private String title = "";
    /**
     * Optional. While it is null, rows bind only their date.
     */
    private WeightBinding binder;

    public WeightAnalysisListAdapter(final Context context) {
        super(context);
    }

    @Override // com.bm.presentation.view.adapter.header.AdapterListener
    public void bindHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast assumes the holder came from createHeaderViewHolder.
        this.bindHeader(((AnalysisHeaderViewHolder) holder), position);
    }

    @Override // com.bm.presentation.view.adapter.header.AdapterListener
    public RecyclerView.ViewHolder createHeaderViewHolder(final ViewGroup parent) {
        return this.createHeaderHolder(parent);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(final ViewGroup parent, final View itemView, final int viewType) {
        return this.createItemHolder(parent, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createItemHolder is the only source of item holders.
        this.bindItem(((AnalysisItemViewHolder) holder), position);
    }

    public WeightAnalysisListAdapter setTitle(final String title) {
        this.title = title;
        return this;
    }

    public WeightAnalysisListAdapter setBinder(final WeightBinding value) {
        this.binder = value;
        return this;
    }

    protected AnalysisItemViewHolder createItemHolder(final ViewGroup parent, final View itemView,
                                                      final int viewType) {
        return new AnalysisItemViewHolder(itemView);
    }

    public void bindItem(final AnalysisItemViewHolder holder, final int position) {
        // The base bind runs outside runSilently. Only the model cast and binding in bindItemData
        // run inside it.
        super.onBindViewHolder(holder, position);
        CommonUtils.runSilently(() -> this.bindItemData(holder, position));
    }

    void bindItemData(final AnalysisItemViewHolder holder, final int position) {
        holder.bindModel((IWeightModel) this.getItem(position));
    }

    public AnalysisHeaderViewHolder createHeaderHolder(final ViewGroup parent) {
        // The header is inflated with attachToRoot false because the RecyclerView attaches the
        // view itself.
        final View itemView = LayoutInflater.from(super.context).inflate(R.layout.component_weight_analysis_header, parent, false);
        return new AnalysisHeaderViewHolder(itemView);
    }

    public void bindHeader(final AnalysisHeaderViewHolder holder, final int position) {
        // The position is unused, and every header shows the same adapter-wide title.
        holder.bindTitle();
    }

    @Override
    protected int getLayoutId(final int viewType) {
        return R.layout.list_item_weight_analysis;
    }

    @Override // com.bm.presentation.view.adapter.header.AdapterListener
    public int getSectionSpacing(final int pos) {
        // Returns no spacing before the first section and 1 dp converted to pixels after it. For
        // example, on a 2.0-density screen, positions 1 and up get 2 pixels.
        return pos <= 0 ? 0 : Util2.dipToPixels(super.context, 1);
    }

    @Override // com.bm.presentation.view.adapter.header.AdapterListener
    public String isValidPosition(final int pos) {
        // Returns an empty string for every position.
        return "";
    }

    class AnalysisHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public AnalysisHeaderViewHolder(final View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.w_a_header);
        }

        public void bindTitle() {
            // Reads the current adapter title on each bind rather than copying it at creation.
            this.titleView.setText(WeightAnalysisListAdapter.this.title);
        }
    }

    class AnalysisItemViewHolder extends BaseViewHolder {
        private RxView<TextView> valueView;
        private RxView<TextView> dateView;


        public AnalysisItemViewHolder(final View itemView) {
            super(itemView);
        }

        @Override // com.bm.presentation.view.adapter.base.BaseViewHolder
        protected void bindViews(final View view) {
            this.valueView = RxView.findById(view, R.id.w_a_value);
            this.dateView = RxView.findById(view, R.id.w_a_date);
        }

        public void bindModel(final IWeightModel model) {
            // When binder is null, Subscriptions.empty() takes the value binding's place, so the
            // date still binds and the value view is left untouched.
            subscriptions()
                    .set(Subscriptions.from(
                            this.dateView.bind(model.getDate(), RxActions.<TextView, String>setText()),
                            WeightAnalysisListAdapter.this.binder == null ? Subscriptions.empty() : WeightAnalysisListAdapter.this.binder.bindWeight(this.valueView, model)
                    ));
        }
    }
}
