/*
 * Shows video service items in a RecyclerView. Each VideoViewHolder binds the model's title,
 * subtitle and image properties to its views and shows the tag view for tagged items. The holder
 * is also the row's click listener and reports the current adapter position and item to the
 * inherited itemClickListener.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IServiceItemModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class VideoListAdapter extends RxRecycleBaseAdapter {
    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View contentView, int viewType) {
        return createHolder(parent, contentView, viewType);
    }

    /**
     * The cast fails with a ClassCastException for holders not built by createHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((VideoViewHolder) holder, position);
    }

    public VideoListAdapter(Context ctx) {
        super(ctx);
    }

    protected VideoViewHolder createHolder(ViewGroup parent, View contentView, int viewType) {
        return new VideoViewHolder(contentView);
    }

    public void bindHolder(VideoViewHolder holder, int position) {
        // Runs the base binding before this row's property bindings.
        super.onBindViewHolder(holder, position);
        holder.bind((IServiceItemModel) getItem(position));
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.list_item_video;
    }

    class VideoViewHolder extends BaseViewHolder implements View.OnClickListener {
        public RxView<TextView> titleView;
        public RxView<TextView> countView;
        public RxView<ImageView> imageView;
        public RxView<ImageView> tagView;

        public VideoViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View view) {
            titleView = RxView.findById(view, R.id.v_name);
            countView = RxView.findById(view, R.id.count);
            imageView = RxView.findById(view, R.id.video_img);
            tagView = RxView.findById(view, R.id.tag);
            // The listener is set once along with the views, so rebinding to another item keeps
            // it; the item is looked up when clicked.
            view.setOnClickListener(this);
        }

        /**
         * The tag view's visibility reads the tag property once at bind time, so later changes to
         * it do not reach the view. Only the exact string "1" shows the tag; null or any other
         * value, such as "0", gives false.
         */
        public void bind(IServiceItemModel model) {
            subscriptions().set(Subscriptions.from(
                    titleView.bind(model.getTitleProperty(), RxActions.setText()),
                    countView.bind(model.getSubtitleProperty(), RxActions.setText()),
                    imageView.bind(model.getImageProperty(), CustomActions.imageUrlAction()),
                    tagView.bind(
                            RxProperty.of(("1".equals(model.getTagProperty().get()))), CustomActions.visibilityAction()
                    )
            ));
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The position is read at click time, so the item reported is the one the row
                // shows now.
                final int position = getAdapterPosition();
                itemClickListener.onItemClick(v, position, getItem(position));
            }
        }
    }
}
