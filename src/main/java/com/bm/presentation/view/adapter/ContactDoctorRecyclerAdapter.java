/*
 * Shows contact doctors in a RecyclerView, one list_item_contact_doctor row per
 * IContactDoctorModel. createViewHolder hands off to newViewHolder, and onBindViewHolder hands off
 * to bindViewHolder. bindViewHolder runs the base adapter's binding first, then ties the row's
 * name, title, hospital and photo views to the model's properties through RxView. Taps and long
 * presses on a row go through ContactItemClickListener and ContactItemLongClickListener back into
 * the holder. The holder looks up the item at its current adapter position and passes it to
 * whichever listener has been registered.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IContactDoctorModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class ContactDoctorRecyclerAdapter extends RxRecycleBaseAdapter {


    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return newViewHolder(parent, view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createViewHolder only ever builds ContactDoctorViewHolder
        // instances.
        bindViewHolder((ContactDoctorViewHolder) holder, position);
    }



    public ContactDoctorRecyclerAdapter(Context context) {
        super(context);
    }

    /**
     * One layout and one holder type serve every row, so parent and viewType are not used.
     */
    protected ContactDoctorViewHolder newViewHolder(ViewGroup parent, View view, int viewType) {
        return new ContactDoctorViewHolder(view);
    }

    public void bindViewHolder(ContactDoctorViewHolder holder, int position) {
        // The base adapter's bind runs before the model bindings, and getItem's result is cast to
        // IContactDoctorModel, so every item in the list must implement it.
        super.onBindViewHolder(holder, position);
        holder.bind((IContactDoctorModel) getItem(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_contact_doctor;
    }


    class ContactDoctorViewHolder extends BaseViewHolder{

        private RxView<TextView> nameView;
        private RxView<TextView> technicalView;
        private RxView<TextView> hospitalView;
        private RxView<ImageView> headView;

        public ContactDoctorViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View itemView) {
            nameView = RxView.findById(itemView, R.id.contact_name);
            technicalView = RxView.findById(itemView, R.id.contact_technical);
            hospitalView = RxView.findById(itemView, R.id.contact_hospital);
            headView = RxView.findById(itemView, R.id.contact_head);

            // The whole row is the tap target, and the listeners keep a reference to this holder
            // rather than to a position, so a recycled holder needs no new listener.
            itemView.setOnClickListener(ContactItemClickListener.create(this));
            itemView.setOnLongClickListener(ContactItemLongClickListener.create(this));
        }

        final void onItemClick(View v) {
            if(itemClickListener!=null){
                // The position is read at tap time, so the item passed on is the one the row shows
                // now, even after items above it were inserted or removed.
                itemClickListener.onItemClick(v, getAdapterPosition(),getItem(getAdapterPosition()));
            }

        }
         final boolean onItemLongClick(View v) {
            // Returns false when no long-click listener is set, so the long press is not consumed.
            return (longClickListener!=null)?
                    longClickListener.onItemLongClick(v, getAdapterPosition(),getItem(getAdapterPosition())): false;
        }

        public void bind(IContactDoctorModel model){

             // The four property bindings are grouped into one composite subscription and handed
             // to the holder's subscriptions() container with set; the photo uses
             // CustomActions.defaultAvatar instead of a text setter.
             subscriptions().set(Subscriptions.from(
                     nameView.bind(model.getDoctorNameProperty(), RxActions.setText()),
                     technicalView.bind(model.getTitleProperty(), RxActions.setText()),
                     hospitalView.bind(model.getHospitalProperty(), RxActions.setText()),
                     headView.bind(model.getPhotoProperty(), CustomActions.defaultAvatar())));
        }
    }

}
