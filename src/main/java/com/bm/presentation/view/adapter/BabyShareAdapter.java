/*
 * Adapts a list of IBabyShareModel items into list_item_baby rows that show avatar, name, gender
 * and birthday. The base class creates row views from getLayoutId and the createViewHolder hook.
 * onBindViewHolder casts the holder and hands it to bindItem, which runs the base bind, sets the
 * holder's divider flag from the position, and then binds the model's properties to the row's
 * views. A row click reports its position and item to the adapter's item click listener when one
 * is set.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IBabyShareModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class BabyShareAdapter extends RxRecycleBaseAdapter {


    public BabyShareAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup, View view, int viewType) {
        return newViewHolder(viewGroup, view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BabyShareViewHolder) holder, position);
    }

    protected BabyShareViewHolder newViewHolder(ViewGroup viewGroup, View view, int viewType) {
        return new BabyShareViewHolder(view);
    }

    /**
     * Calls the base bind first. Position 0 sets the divider flag false and any later position
     * sets it true. Both branches are needed because holders are reused, and a holder moved away
     * from the first row would otherwise keep a false flag.
     */
    public void bindItem(BabyShareViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        // The first item has no divider above it
        if(position==0){
            viewHolder.dividerVisible.set(false);
        }else{
            viewHolder.dividerVisible.set(true);
        }

        viewHolder.bindModel((IBabyShareModel) getItem(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_baby;
    }

    class BabyShareViewHolder extends BaseViewHolder implements View.OnClickListener {

        RxView<ImageView> avatarView;
        RxView<TextView> genderView;
        RxView<TextView> nameView;
        RxView<TextView> birthdayView;
        RxView<View> dividerView;
        /**
         * Holder-owned flag that bindModel binds to dividerView's visibility. It starts true and
         * bindItem overwrites it on every bind.
         */
        public RxProperty<Boolean> dividerVisible = RxProperty.of(true);

        public BabyShareViewHolder(View view) {
            super(view);
        }

        /**
         * Looks up the row's views once per holder. The divider id comes from another package's R
         * class rather than the app's own, and the whole row is made clickable here.
         */
        @Override
        protected void bindViews(View view) {
            avatarView = RxView.<ImageView>findById(view, R.id.ivHead);
            nameView = RxView.<TextView>findById(view, R.id.tvName);
            genderView = RxView.<TextView>findById(view, R.id.tvGender);
            birthdayView = RxView.<TextView>findById(view, R.id.tvBirthday);
            dividerView = RxView.<View>findById(view, com.alibaba.openim.kit.R.id.divider);
            view.setOnClickListener(this);
        }

        /**
         * Groups all five bindings into one subscription with Subscriptions.from and hands it to
         * the holder's subscriptions() container. The avatar falls back to the no_babypic drawable
         * through fileOrRemoteImageAction.
         */
        public void bindModel(IBabyShareModel model) {
            subscriptions().set(Subscriptions.from(
                    avatarView.bind(model.getAvatarProperty(), CustomActions.fileOrRemoteImageAction(R.drawable.no_babypic)),
                    nameView.bind(model.getNameProperty(), RxActions.setText()),
                    genderView.bind(model.getGenderProperty(), RxActions.setText()),
                    birthdayView.bind(model.getBirthdayProperty(), RxActions.setText()),
                    dividerView.bind(dividerVisible, CustomActions.visibilityAction())
                    ));
        }

        /**
         * Does nothing without a listener. Otherwise it reports the adapter position read at click
         * time, not at bind time, together with the item at that position.
         */
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                int position = getAdapterPosition();
                itemClickListener.onItemClick(v, position, getItem(position));
            }
        }

    }

}
