/*
 * Shows consultation doctors in a RecyclerView, using the same list_item_diagnosis layout as the
 * list adapter. Each row is bound to an IDiagnosisModel through RxView property bindings. Each row
 * has two tap targets, the doctor info block and the order button. DoctorInfoClickListener and
 * OrderClickListener forward those taps to the holder, which fetches the model at its current
 * adapter position and hands it to the matching listener stored on the adapter. The listeners are
 * read at tap time, so they may be set before or after rows are created.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IDiagnosisModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class DiagnosisRecyclerAdapter extends RxRecycleBaseAdapter {

    /**
     * Called for taps on the doctor info block; stays null until setOnItemClickListener is called.
     */
    private OnDoctorInfoClickListener doctorInfoClickListener;
    /**
     * Called for taps on the order button; stored by setOnItemLongClickListener.
     */
    private OnOrderClickListener orderClickListener;



    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return newViewHolder(parent, view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((DiagnosisViewHolder) holder, position);
    }

    public interface  OnDoctorInfoClickListener{
        void onClick(View view, IDiagnosisModel model);
    }
    public interface  OnOrderClickListener{
        void onClick(View view, IDiagnosisModel model);
    }

    /**
     * Stores the doctor info listener and returns this, so calls can be chained.
     */
    public DiagnosisRecyclerAdapter setOnItemClickListener(OnDoctorInfoClickListener itemClickListener){
        this.doctorInfoClickListener = itemClickListener;
        return this;
    }
    /**
     * Stores the order button listener and returns this for chaining.
     */
    public DiagnosisRecyclerAdapter setOnItemLongClickListener(OnOrderClickListener longListener){
        this.orderClickListener = longListener;
        return this;
    }

    public DiagnosisRecyclerAdapter(Context context) {
        super(context);
    }

    protected DiagnosisViewHolder newViewHolder(ViewGroup parent, View view, int viewType) {
         return new DiagnosisViewHolder(view);
    }

    public void bindViewHolder(DiagnosisViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The item is cast to IDiagnosisModel, so every item in the list must implement it.
        holder.bind((IDiagnosisModel) getItem(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_diagnosis;
    }

    class DiagnosisViewHolder extends BaseViewHolder{

        private RxView<TextView> nameText;
        private RxView<TextView> hospitalText;
        private RxView<TextView> dutyText;
        private RxView<TextView> departmentText;
        private RxView<TextView> goodAtText;
        private RxView<TextView> placesNumText;
        private RxView<TextView> fubiNumText;
        private RxView<TextView> timeNumText;
        private RxView<ImageView> headImage;

        public DiagnosisViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View itemView) {
            nameText = RxView.findById(itemView, R.id.contact_name);
            hospitalText = RxView.findById(itemView, R.id.hospital);
            dutyText = RxView.findById(itemView, R.id.d_duty);
            departmentText = RxView.findById(itemView, R.id.d_department);
            goodAtText = RxView.findById(itemView, R.id.goodat);
            placesNumText = RxView.findById(itemView, R.id.tv_places_num);
            fubiNumText = RxView.findById(itemView, R.id.tv_fubi_num);
            timeNumText = RxView.findById(itemView, R.id.tv_time_num);

            headImage = RxView.findById(itemView, R.id.doc_head);
            // Both tap targets are looked up once here; their listeners hold the holder itself, so
            // they stay valid when the holder is rebound to another item.
            itemView.findViewById(R.id.ll_doctor_info).setOnClickListener(DoctorInfoClickListener.create(this));
            itemView.findViewById(R.id.tv_order).setOnClickListener(OrderClickListener.create(this));



        }

         final void onDoctorInfoClick(View v) {
            if(doctorInfoClickListener!=null){
                // Without a listener the tap does nothing; the model is looked up at tap time, so
                // it matches what the row currently shows.
                doctorInfoClickListener.onClick(v, (IDiagnosisModel)getItem(getAdapterPosition()));
            }

        }
        final void onOrderClick(View v) {
            if(orderClickListener!=null){
                orderClickListener.onClick(v, (IDiagnosisModel)getItem(getAdapterPosition()));
            }

        }


        public void bind(IDiagnosisModel model){

            // The nine bindings are grouped into one composite subscription and handed to the
            // holder's subscriptions() container with set; the head image uses a placeholder
            // action with no_head instead of a text setter.
            subscriptions().set(Subscriptions.from(
                    nameText.bind(model.getNameProperty(), RxActions.setText()),
                    hospitalText.bind(model.getHospitalProperty(), RxActions.setText()),
                    dutyText.bind(model.getTechnicalProperty(), RxActions.setText()),
                    departmentText.bind(model.getDepartmentProperty(), RxActions.setText()),
                    goodAtText.bind(model.getGoodAtProperty(), RxActions.setText()),
                     placesNumText.bind(model.getPlacesProperty(), RxActions.setText()),
                    fubiNumText.bind(model.getPriceProperty(), RxActions.setText()),
                     timeNumText.bind(model.getTimeProperty(), RxActions.setText()),
                    headImage.bind(model.getHeadImgProperty(), CustomActions.placeholderImageAction(R.drawable.no_head))));
        }
    }




}
