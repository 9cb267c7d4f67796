/*
 * Shows recommended doctors in a RecyclerView and binds each doctor model's observable properties
 * to its row views. Each DoctorViewHolder wires three click paths: the whole row goes to the
 * inherited itemClickListener with position and item, the befriend button goes to clickListener,
 * and the call button goes to callListener, which setOnItemLongClickListener registers. Every
 * handler reads the model at click time through getAdapterPosition, so clicks follow the row's
 * current position.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class DoctorRecommendAdapter extends RxRecycleBaseAdapter {

    private ItemClickListener clickListener;
    private ItemCallListener callListener;
    
    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View contentView, int viewType) {
        return createHolder(parent, contentView, viewType);
    }

    /**
     * Any holder not made by createHolder fails this cast with a ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DoctorViewHolder) holder, position);
    }

    public DoctorRecommendAdapter setOnItemClickListener(ItemClickListener listener) {
        clickListener = listener;
        return this;
    }

    /**
     * Stores the listener that onCallClick invokes when the call button is tapped; nothing here
     * registers a long click.
     */
    public DoctorRecommendAdapter setOnItemLongClickListener(ItemCallListener listener) {
        callListener = listener;
        return this;
    }

    public interface ItemClickListener {
        void onItemClick(View view, IDoctorDetailModel model);
    }

    public interface ItemCallListener {
        void onItemCall(View view, IDoctorDetailModel model);
    }
    
    
    public DoctorRecommendAdapter(Context context) {
        super(context);
    }

    /**
     * Builds the holder from the already inflated content view; parent and viewType are unused.
     */
    protected DoctorViewHolder createHolder(ViewGroup parent, View contentView, int viewType) {
        return new DoctorViewHolder(contentView);
    }

    public void bindHolder(DoctorViewHolder holder, int position) {
        // Runs the base binding first, then attaches this row's property bindings to the holder.
        super.onBindViewHolder(holder, position);
        holder.bind((IDoctorDetailModel) getItem(position));
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.list_item_doctor_recommend;
    }

    /**
     * A blank specialty hides the view with GONE, so it takes no space. Otherwise the text is the
     * fixed label prefix followed by the specialty value.
     */
    static void setGoodAtText(TextView tView, String goodAt) {
        if (!CommonUtils.isBlank(goodAt)) {
            tView.setVisibility(View.VISIBLE);
            tView.setText("擅长：" + goodAt);
        } else {
            tView.setVisibility(View.GONE);
        }
    }

    class DoctorViewHolder extends BaseViewHolder {

        private RxView<TextView> nameView;
        private RxView<TextView> hospitalView;
        private RxView<TextView> dutyView;
        private RxView<TextView> departView;
        private RxView<TextView> goodAtView;
        private RxView<ImageView> headImage;
        private RxView<ImageView> logoImage;
        private RxView<View> dividerView;


        public DoctorViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Finds each view once per holder; the divider id comes from a different R class than the
         * other ids.
         */
        @Override
        protected void bindViews(View itemView) {
            nameView = RxView.findById(itemView, R.id.contact_name);
            hospitalView = RxView.findById(itemView, R.id.hospital);
            dutyView = RxView.findById(itemView, R.id.d_duty);
            departView = RxView.findById(itemView, R.id.d_depart);
            goodAtView = RxView.findById(itemView, R.id.goodat);
            headImage = RxView.findById(itemView, R.id.doc_head);
            logoImage = RxView.findById(itemView, R.id.logo_img);
            dividerView = RxView.findById(itemView, com.alibaba.openim.kit.R.id.divider);
            // The listeners are set here, not in bind, so rebinding the holder to another doctor
            // leaves them in place; they find the model only when clicked.
            itemView.setOnClickListener(DoctorItemClickListener.create(this));
            itemView.findViewById(R.id.doctor_befriend).setOnClickListener(DoctorBefriendClickListener.create(this));
            itemView.findViewById(R.id.doctor_call).setOnClickListener(DoctorCallClickListener.create(this));
        }

        /**
         * Unlike the two button handlers, this one also reports the position and passes the item
         * uncast.
         */
        final void onItemClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition(), getItem(getAdapterPosition()));
            }
        }

        final void onBefriendClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, (IDoctorDetailModel) getItem(getAdapterPosition()));
            }
        }

        final void onCallClick(View v) {
            if (callListener != null) {
                callListener.onItemCall(v, (IDoctorDetailModel) getItem(getAdapterPosition()));
            }
        }


        /**
         * Stores the bindings as one composite in the holder's subscriptions, so they can be
         * released together. The divider's visibility is computed once from the position at bind
         * time: the row at position 0 gets false and every later row gets true.
         */
        public void bind(IDoctorDetailModel model) {
            subscriptions().set(Subscriptions.from(
                    nameView.bind(model.getDoctorNameProperty(), RxActions.setText()),
                    hospitalView.bind(model.getHospitalProperty(), RxActions.setText()),
                    dutyView.bind(model.getTitleProperty(), RxActions.setText()),
                    departView.bind(model.getDeptProperty(), RxActions.setText()),
                    goodAtView.bind(model.getSpecialtyProperty(), GoodAtTextAction.instance()),
                    dividerView.bind(RxProperty.of(getAdapterPosition() != 0), RxActions.setVisibility()),
                    headImage.bind(model.getPhotoProperty(), CustomActions.placeholderImageAction(R.drawable.no_head))));
        }
    }

}
