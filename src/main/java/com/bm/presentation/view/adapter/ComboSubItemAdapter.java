/*
 * Adapts a list of IComboSubItem rows under one header that shows an IComboServiceModel given
 * through setModel. The header hooks createHeaderViewHolder and bindHolder delegate to
 * createHeaderHolder and bindHeader, while item rows go from onBindViewHolder through bindItem to
 * ComboSubItemViewHolder.bind. Each holder binds its views to properties with RxView and stores
 * the resulting subscriptions as one group. Item rows show a 1-based number, hide the divider on
 * the last row and report clicks with the row's current position and item to itemClickListener.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IComboServiceModel;
import com.bm.presentation.model.IComboSubItem;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.bm.presentation.view.adapter.decoration.AdapterListener;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class ComboSubItemAdapter extends RxRecycleBaseAdapter<IComboSubItem,
        ComboSubItemAdapter.ComboSubItemViewHolder> implements AdapterListener {

    /**
     * Source for the header's texts and image; it is read only when bindHeader sees position 0,
     * and bindModel reads every property from it, so it has to be set before the header is bound.
     */
    public IComboServiceModel model;

    public ComboSubItemAdapter(Context context) {
        super(context);
    }


    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on the holder passed here being one built by createHeaderViewHolder.
        bindHeader((ComboSubItemAdapter.ComboHeaderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return createHeaderHolder(parent);
    }

    @Override
    protected ComboSubItemViewHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return createItemHolder(parent, view, viewType);
    }

    @Override
    public void onBindViewHolder(ComboSubItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void setModel(IComboServiceModel model) {
        this.model = model;
    }

    protected ComboSubItemViewHolder createItemHolder(ViewGroup parent, View convertView, int viewType) {
        return new ComboSubItemViewHolder(convertView);
    }

    public void bindItem(ComboSubItemViewHolder holder, int position) {
        // The base class binding runs before the holder replaces its own bindings with the item at
        // this position.
        super.onBindViewHolder(holder, position);
        holder.bind(getItem(position), position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_combo_subitem;
    }


    /**
     * Returns the same empty string for every position, whereas ContactGroupAdapter returns a
     * per-group title here.
     */
    @Override
    public String isValidPosition(int position) {
        return "";
    }

    @Override
    public int getSectionSpacing(int position) {
        // No position ever gets extra spacing above it.
        return 0;
    }

    public ComboHeaderViewHolder createHeaderHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_combo_header, parent, false);
        ComboHeaderViewHolder viewHolder = new ComboHeaderViewHolder(itemView);
        return viewHolder;
    }

    public void bindHeader(ComboHeaderViewHolder holder, int position) {
        // Only position 0 gets the model bound; a header holder bound at any other position keeps
        // whatever it showed before.
        if (position == 0)
            holder.bindModel(model);
    }

    public class ComboHeaderViewHolder extends BaseViewHolder<View> {

        public RxView<TextView> comboName;

        public RxView<TextView> price;

        public RxView<TextView> num;

        public RxView<TextView> department;

        public RxView<ImageView> img;

        public ComboHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View itemView) {
            comboName = RxView.findById(itemView, R.id.combo_name);
            price = RxView.findById(itemView, R.id.price);
            num = RxView.findById(itemView, R.id.num);
            department = RxView.findById(itemView, R.id.department);
            img = RxView.findById(itemView, R.id.img);
        }

        public void bindModel(IComboServiceModel model) {

            // The five bindings are combined into one subscription and stored through
            // subscriptions().set, so they are held and replaced together.
            subscriptions().set(Subscriptions.from(comboName.bind(model.getName(), RxActions.setText()),
                    price.bind(model.getPrice(), RxActions.setText()),
                    num.bind(model.getNum(), RxActions.setText()),
                    department.bind(model.getDescription(), RxActions.setText()),
                    img.bind(model.getImageUrl(), CustomActions.imageUrlAction())));
        }

    }

    public class ComboSubItemViewHolder extends BaseViewHolder<View> implements View.OnClickListener {

        private RxView<TextView> numText;

        private RxView<TextView> nameText;

        private RxView<View> line;

        public ComboSubItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View itemView) {
            numText = RxView.findById(itemView, R.id.num);
            nameText = RxView.findById(itemView, R.id.name);
            line = RxView.findById(itemView, com.alibaba.openim.kit.R.id.line);
            itemView.setOnClickListener(this);
        }


        public void bind(IComboSubItem subItem, int position) {
            // The position is wrapped in a constant property so it can go through the same bind
            // calls as the sub-item's properties.
            RxProperty<Integer> pos = RxProperty.of( position);

            subscriptions().set(Subscriptions.from(numText.bind(pos, (view, value) -> setNumberText(view, value)),
                    nameText.bind(subItem.getName(), RxActions.setText()),
                    line.bind(pos, (view, value) -> updateVisibility(view, value))));
        }

        void setNumberText(TextView view, Integer value) {
            // Numbers are shown 1-based, and concatenating with an empty string makes this the
            // text overload of setText rather than the resource id one: position 0 shows "1",
            // position 4 shows "5".
            view.setText("" + (value + 1));
        }

        // hides the divider below the last item
        private void updateVisibility(View view, Integer position) {
            // size() is read when the binding runs; with 5 items only position 4 hides the
            // divider, and with no items no position matches.
            if (position == size() - 1) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public void onClick(View v) {

            if (itemClickListener != null) {
                // The position is read at click time, so the listener gets the row's current
                // adapter position and its item rather than the values from the last bind.
                int pos = getAdapterPosition();
                itemClickListener.onItemClick(v, pos, getItem(pos));
            }
        }
    }
}
