/*
 * Shows a RecyclerView of single-text rows with the list_item_hasname layout, each bound to an
 * IInputFieldModel's text property. The holder listens for taps on the whole row and passes the
 * current position and item to the item click listener, if one is set.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.presentation.model.IInputFieldModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class HasNameRecyclerAdapter extends RxRecycleBaseAdapter {

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return newViewHolder(parent, view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createViewHolder only returns HasNameViewHolder.
        bindViewHolder((HasNameViewHolder) holder, position);
    }

    public HasNameRecyclerAdapter(Context context) {
        super(context);
    }

    protected HasNameViewHolder newViewHolder(ViewGroup parent, View view, int viewType) {
        return new HasNameViewHolder(view);
    }

    public void bindViewHolder(HasNameViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Items must implement IInputFieldModel, or this cast throws ClassCastException.
        holder.bind((IInputFieldModel) getItem(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_hasname;
    }

    public class HasNameViewHolder extends BaseViewHolder implements View.OnClickListener {
        private RxView<TextView> contentView;

        public HasNameViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View itemView) {
            contentView = RxView.findById(itemView, R.id.hasname_content);

            itemView.setOnClickListener(this);
        }



        public void bind(IInputFieldModel model) {
            // The single text binding is still wrapped in a composite subscription and handed to
            // the holder's subscriptions() container with set, as the other holders do.
            subscriptions().set(Subscriptions.from(
                    contentView.bind(model.getTextProperty(), RxActions.setText())));
        }


        //将条目点击转发给外部注册的监听
        @Override
        public void onClick(View view){
            if(itemClickListener!=null){
                // The position is taken at tap time, so the item passed on is the one the row
                // currently shows.
                int position = getAdapterPosition();
                itemClickListener.onItemClick(view,position,getItem(position));
            }
        }

    }
}
