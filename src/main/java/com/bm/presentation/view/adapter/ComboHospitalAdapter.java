/*
 * Shows a list of combo services, one row per IComboServiceModel, all using the same layout
 * whatever the view type. createViewHolder delegates to newViewHolder, and onBindViewHolder goes
 * through bindItem, which runs the base binding and then ties the row's views to the model's
 * properties. Taps on the row or on its hospital text send the tapped view, its adapter position
 * and its item to the shared itemClickListener.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IComboServiceModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class ComboHospitalAdapter extends RxRecycleBaseAdapter {
    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View rootView, int viewType) {
        return newViewHolder(parent, rootView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on newViewHolder returning a HospitalViewHolder; a subclass overriding
        // newViewHolder must keep returning that type.
        bindItem((HospitalViewHolder)holder, position);
    }

    public ComboHospitalAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored, so every position gets the same holder class.
     */
    protected HospitalViewHolder newViewHolder(ViewGroup parent, View rootView, int viewType) {
        return new HospitalViewHolder(rootView);
    }

    public void bindItem(HospitalViewHolder holder, int position) {
        // The base binding runs before this row's own bindings are set.
        super.onBindViewHolder(holder, position);
        holder.bind((IComboServiceModel) getItem(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_viphospital;
    }

    class HospitalViewHolder extends BaseViewHolder implements View.OnClickListener {
        public RxView<TextView> nameView;
        public RxView<TextView> priceView;
        public RxView<TextView> placesView;
        public RxView<TextView> hospitalView;
        public RxView<ImageView> serveImage;

        public HospitalViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View rootView) {
            nameView = RxView.findById(rootView, R.id.tv_name);
            priceView = RxView.findById(rootView, R.id.tv_price_number);
            placesView = RxView.findById(rootView, R.id.tv_places_number);
            hospitalView = RxView.findById(rootView, R.id.tv_hospital);
            serveImage = RxView.findById(rootView, R.id.iv_serve);
            // The row and the hospital text share this holder as their listener, so onClick gets
            // whichever view was tapped and passes it on, and the listener can tell the two apart
            // by that view.
            rootView.setOnClickListener(this);
            // The hospital reports its own click, so the screen can open that hospital's combos.
            hospitalView.get().setOnClickListener(this);
        }

        public void bind(IComboServiceModel model) {
            // The five bindings are grouped into one subscription by Subscriptions.from and handed
            // to the holder's subscriptions() together. The image goes through imageUrlAction and
            // the texts through setText.
            subscriptions().set(Subscriptions.from(
                    nameView.bind(model.getName(), RxActions.setText()),
                    priceView.bind(model.getPrice(), RxActions.setText()),
                    placesView.bind(model.getNum(), RxActions.setText()),
                    hospitalView.bind(model.getDescription(), RxActions.setText()),
                    serveImage.bind(model.getImageUrl(), CustomActions.imageUrlAction())
            ));
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The position is read when the tap happens, not at bind time, so the item passed
                // is the one at the row's current place in the list.
                final int pos = getAdapterPosition();
                itemClickListener.onItemClick(v, pos, getItem(pos));
            }
        }
    }
}
