/*
 * Lists news-style entries in a RecyclerView; each row's holder binds a title, summary, image and
 * formatted time from an IUserInfoModel. Title, summary and image follow their model properties.
 * The time is read once when the row is bound and turned into a single 'date time' string. Tapping
 * a row reports its position and item to the adapter's itemClickListener.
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
import com.bm.presentation.model.IUserInfoModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.observables.StringObservable;
import rx.subscriptions.Subscriptions;

public class NewsAdapter extends RxRecycleBaseAdapter {
    private static final String TAG3 = "CogNewsAdapter";

    /**
     * Same id as the row's image view looked up in bindViews.
     */
    public static final int IMAGE_ID = R.id.ivPic;

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return newViewHolder(parent, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((NewsViewHolder)holder, position);
    }

    public NewsAdapter(Context context) {
        super(context);
    }

    protected NewsViewHolder newViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new NewsViewHolder(itemView);
    }

    public void bindViewHolder(final NewsViewHolder holder, final int position) {
        // The base binding runs first; then the row's subscriptions are set.
        super.onBindViewHolder(holder, position);
        CommonUtils.runSilently(() -> bindItem(holder, position));
    }

    private void bindItem(NewsViewHolder holder, int position) {
        // Items must implement IUserInfoModel, since they are cast without a check.
        IUserInfoModel item = (IUserInfoModel) getItem(position);
        holder.bind(item);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_cog;
    }

    class NewsViewHolder extends BaseViewHolder implements
            View.OnClickListener {
        public RxView<TextView> titleView;
        public RxView<TextView> summaryView;
        public RxView<TextView> timeView;
        public RxView<ImageView> imageView;

        public NewsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View itemView) {
            timeView = RxView.findById(itemView, R.id.tvTime);
            titleView = RxView.findById(itemView, R.id.tvTitle);
            summaryView = RxView.findById(itemView, R.id.tvSummary);
            imageView = RxView.findById(itemView, R.id.ivPic);

            itemView.setOnClickListener(this);
        }

        public void bind(final IUserInfoModel model) {
            // The time property is read with get() at bind time, so unlike the other three views,
            // the time text does not follow later changes to that property.
            subscriptions().set(Subscriptions.from(
                titleView.bind(model.getTitleProperty(),
                        RxActions.<TextView, String> setText()),
                summaryView.bind(model.getSummaryProperty(),
                        RxActions.<TextView, String> setText()),
                timeView.bind(joinWords((String) model.getTimeProperty().get()),
                        RxActions.<TextView, String> setText()),
                imageView.bind(model.getImageProperty(), CustomActions.imageUrlAction())
                ));
        }

        /**
         * Parses the string, turns the result into a date word and an hour-minute word, then joins
         * them with a space. StringObservable.join emits the joined string once the words run out;
         * words D and T become 'D T'.
         */
        private Observable<String> joinWords(String dateTime) {
            return StringObservable.join(
                    Observable.just(dateTime)
                            .map(v -> DateUtils.parseDateTime((String) v))
                            .map(v -> formatDate((Date) v))
                            .flatMap(v -> Observable.from((List<String>) v)),
                            " ");
        }

        List<String> formatDate(Date date)
        {
            // The order matters: the date comes first and the hour-minute second, and joinWords
            // keeps that order.
            List<String> words = new ArrayList<String>();
            words.add(DateUtils.formatDate(date));
            words.add(DateUtils.formatHourMinute(date));

            return words;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The position is looked up at click time, so the item passed is the one now in
                // that row.
                int position = getAdapterPosition();
                itemClickListener.onItemClick(v, position, getItem(position));
            }
        }
    }
}
