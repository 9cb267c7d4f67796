/*
 * Shows doctors in a RecyclerView with the list_item_has_name_head layout: avatar, name,
 * department, hospital and job title per row. onBindViewHolder hands off to bindViewHolder, which
 * runs the base adapter's binding and then binds the holder to the item through RxView. The holder
 * is its own click listener for the whole row. It reports the tapped position and item to the item
 * click listener, if one is registered.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.model.IRegionModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class HasNameHeadRecyclerAdapter extends RxRecycleBaseAdapter {

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return newViewHolder(parent, view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createViewHolder only returns HasNameHeadViewHolder.
        bindViewHolder((HasNameHeadViewHolder) holder, position);
    }

    public HasNameHeadRecyclerAdapter(Context context) {
        super(context);
    }

    /**
     * A single layout and holder type serve every row, so parent and viewType are ignored.
     */
    protected HasNameHeadViewHolder newViewHolder(ViewGroup parent, View view, int viewType) {
        return new HasNameHeadViewHolder(view);
    }

    public void bindViewHolder(HasNameHeadViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // This cast to IRegionModel must succeed before bind casts again, so items have to
        // implement IRegionModel as well as IDoctorDetailModel.
        holder.bind((IRegionModel) getItem(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_has_name_head;
    }

    public class HasNameHeadViewHolder extends BaseViewHolder implements View.OnClickListener {
        private RxView<TextView> nameView;
        private RxView<ImageView> headView;
        private RxView<TextView> departmentView;
        private RxView<TextView> hospitalView;
        private RxView<TextView> jobView;

        public HasNameHeadViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View itemView) {
            headView = RxView.findById(itemView, R.id.head);
            nameView = RxView.findById(itemView, R.id.name);
            departmentView = RxView.findById(itemView, R.id.tv_department);
            hospitalView = RxView.findById(itemView, R.id.tv_hospital);
            jobView = RxView.findById(itemView, R.id.tv_job);

            // The holder itself handles row taps, so rebinding it to another item needs no new
            // listener.
            itemView.setOnClickListener(this);
        }

        public void bind(IRegionModel model) {
            // The items are doctors: the head, name, department, hospital and job come from
            // IDoctorDetailModel, or the cast throws ClassCastException.
            subscriptions().set(Subscriptions.from(
                    headView.bind(((IDoctorDetailModel)model).getPhotoProperty(), CustomActions.defaultAvatar()),
                    nameView.bind(((IDoctorDetailModel)model).getDoctorNameProperty(), RxActions.setText()),
                    departmentView.bind(((IDoctorDetailModel)model).getDeptProperty(), RxActions.setText()),
                    hospitalView.bind(((IDoctorDetailModel)model).getHospitalProperty(), RxActions.setText()),
                    jobView.bind(((IDoctorDetailModel)model).getTitleProperty(), RxActions.setText())));
        }

        //将条目点击转发给外部注册的监听
        @Override
        public void onClick(View view){
            if(itemClickListener!=null){
                // Read at tap time, so the reported position and item match what the row shows
                // now.
                int position = getAdapterPosition();
                itemClickListener.onItemClick(view,position,getItem(position));
            }
        }

    }
}
