/*
 * Renders album entries in a RecyclerView; each row's holder subscribes its views to an
 * IAlbumModel's reactive properties, so the texts, a border and an image grid follow those
 * properties. The image grid is built by pairing the model's directory with its list of image
 * names and turning each name into a 75dp ImageView loaded from a URL. Clicks on any image and on
 * a row's delete button all go to the one listener given to setItemClickListener. Tags on the
 * clicked view carry the model and either an image index or the adapter position.
 */
package com.bm.presentation.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.AppConstants;
import com.bm.common.CommonUtils;
import com.bm.presentation.Util.ImageLoader;
import com.bm.presentation.model.IAlbumModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.dalneto.ui.components.TextViewPlus;
import com.bm.util.DateUtils;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.Date;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public class AlbumAdapter extends RxRecycleBaseAdapter implements
        View.OnClickListener{

    /**
     * Given to every image view created for the grid, so a click listener can tell image clicks
     * from button clicks by the view id.
     */
    public static final int IMAGE_ID = R.id.id_image;

    /**
     * Exposed along with IMAGE_ID and DELETE_BUTTON_ID for comparison against a clicked view's id.
     */
    public static final int SHARE_BUTTON_ID = R.id.btnShare;

    public static final int DELETE_BUTTON_ID = R.id.btnDelete;

    /**
     * Single receiver for image clicks forwarded by the adapter and delete clicks forwarded by
     * each holder; while it is null, both kinds of click do nothing.
     */
    private View.OnClickListener itemClickListener2;

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return newViewHolder(parent, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((AlbumViewHolder)holder, position);
    }

    public AlbumAdapter(Context context) {
        super(context);
    }

    protected AlbumViewHolder newViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new AlbumViewHolder(itemView);
    }

    /**
     * The item at this position is cast to IAlbumModel without a check, so every item in the
     * adapter must implement it.
     */
    void bindItem(AlbumViewHolder holder, int position) {
        IAlbumModel model = (IAlbumModel) getItem(position);
        holder.bind(model, position);
    }

    public void bindViewHolder(final AlbumViewHolder holder, final int position) {
        CommonUtils.runSilently(() -> bindItem(holder, position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_alaum;
    }

    private Date parseTimestamp(String text){
        Date date = null;
        try {
            long timestamp = Long.parseLong(text);
            date = new Date(timestamp * 1000);
        } catch (Exception e) {
        }

        return date;
    }

    //加载图片分三部分url给加载器
    private void loadImages(GridLayout imagesLayout, String[] timestampImages,
            final IAlbumModel model){
        // timestampImages holds the directory at index 0 and the joined image names at index 1, as
        // built by splitPair; a blank name list hides the grid entirely.
        if(!CommonUtils.isBlank(timestampImages[1])){

            imagesLayout.setVisibility(View.VISIBLE);
            // Clearing first matters because holders are recycled; without it, a reused row would
            // keep the previous entry's images and append the new ones.
            imagesLayout.removeAllViews();
            String[] images = new String[]{timestampImages[1]};
            // Without the separator the whole string is one name. Bracketing the separator makes
            // split treat it as a regex character class, so each of its characters ends a name.
            // With a separator between 'a.jpg' and 'b.jpg', two image views are added, tagged with
            // positions 0 and 1.
            if(timestampImages[1].contains(AppConstants.IMAGE_SEPARATOR))
                images = timestampImages[1].split("["+AppConstants.IMAGE_SEPARATOR+"]");

            for (int i = 0, n = images.length; i < n; i++) {
                // Each URL is a fixed base, then the directory, then one file name.
                String url = "http://ucfiles.example/"+timestampImages[0]+"/"+images[i];

                ImageView imageView = createImageView();
                // These two tags let the click listener recover which entry was tapped and which
                // image within it.
                imageView.setTag(R.id.tag_image_data, model);
                imageView.setTag(R.id.album_image_position, i);
                imageView.setOnClickListener(this);
                imagesLayout.addView(imageView);


                ImageLoader.load2(context, url, imageView);
            }
        }else{
            imagesLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("RtlHardcoded")
    public ImageView createImageView() {
        // Every view is a 75dp square with 5dp right and bottom margins, placed left and
        // vertically centred in its grid cell, and its image is stretched to fill it.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        params.width = Util2.dipToPixels(context, 75);
        params.height = Util2.dipToPixels(context, 75);
        params.rightMargin = Util2.dipToPixels(context, 5);
        params.bottomMargin = Util2.dipToPixels(context, 5);
        imageView.setLayoutParams(params);
        // All grid images share one id, so the id alone does not say which image was clicked; the
        // position tag does.
        imageView.setId(IMAGE_ID);
        return imageView;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed on as is, so its model and position tags reach the listener
        // intact.
        if(itemClickListener2 != null){
            itemClickListener2.onClick(v);
        }
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemClickListener2 = listener;
    }

    /**
     * Writes the week between two fixed characters, after passing it through
     * CommonUtils.nullToEmpty; week '12' yields 孕12周.
     */
    static void setPregnancyWeek(TextView weekView, String week) {
        weekView.setText("孕"+ CommonUtils.nullToEmpty(week)+"周");
    }

    public class AlbumViewHolder extends BaseViewHolder implements
            View.OnClickListener{
        /**
         * Each field wraps a row view for reactive binding; they are filled once in bindViews and
         * bound again on every bind call.
         */
        private RxView<View> borderView;
        private RxView<TextView> publishDateView;
        private RxView<TextView> weekView;
        private RxView<TextView> dateView;
        private RxView<TextView> contentView;
        private RxView<GridLayout> imagesView;
        /**
         * Left unwrapped because it only receives a tag and a click listener.
         */
        private TextViewPlus deleteButton;

        public AlbumViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindViews(View itemView) {
            borderView = RxView.findById(itemView, R.id.border);
            publishDateView = RxView.findById(itemView, R.id.pDate);
            weekView = RxView.findById(itemView, R.id.week);
            dateView = RxView.findById(itemView, R.id.date);
            contentView = RxView.findById(itemView, R.id.content);
            imagesView = RxView.findById(itemView, R.id.images);
            deleteButton = (TextViewPlus)itemView.findViewById(R.id.btnDelete);
        }

        public void bind(final IAlbumModel model, final int position) {
            // The position is wrapped as a property only so the border can be bound the same way
            // as the other views.
            RxProperty<Integer> idProperty = RxProperty.of(position);
            // zip pairs the nth directory with the nth image-name list, so the grid is filled only
            // once both properties have produced a value.
            Observable<String[]> timestamp_imagesObservable = Observable.zip(
                    model.getDirectoryProperty().asObservable(), model.getImageNamesProperty().asObservable(),
                    (one, two) -> splitPair(one, two));
            // The pairing of views and values: publishDateView shows the pregnancy week, weekView
            // shows the weekday derived from the date, and dateView shows the raw date string.
            subscriptions().set(Subscriptions.from(
                    borderView.bind(idProperty, (view, count) -> setVisibilityByCount(view, count)),
                    publishDateView.bind(model.getPregnancyWeekProperty(), (view, week) -> setPregnancyWeek(view, week)),
                    weekView.bind(model.getDateProperty(), (view, time) -> setDateText(view, time)),
                    dateView.bind(model.getDateProperty(), RxActions.<TextView, String>setText()),
                    contentView.bind(model.getContentProperty(), RxActions.<TextView, String> setText()),
                    imagesView.bind(timestamp_imagesObservable,
                            (layout, pair) -> loadAlbumImages(model, layout, pair))));

            // The model travels as the button's tag so the listener knows which entry the click is
            // for; the holder's onClick adds the position.
            deleteButton.setTag(model);
            deleteButton.setOnClickListener(this);
        }

        private String[] splitPair(String one, String two)
        {
            return new String[] { one, two };
        }

        private void setVisibilityByCount(View view,
                Integer count) {
            // Only the row at position 0 hides the border; rows 1 and onward show it.
            view.setVisibility(count == 0? View.GONE:View.VISIBLE);
        }

        void setDateText(TextView date, String time) {
            // When the time cannot be parsed, the view is left empty rather than showing the raw
            // string.
            Date dateTime = DateUtils.parseDate(time);
            date.setText(dateTime == null ? "" : DateUtils
                    .getChineseWeekday(context, dateTime));
        }

        final void loadAlbumImages(IAlbumModel model, GridLayout imagesLayout,String[] timestampImages) {
            loadImages(imagesLayout, timestampImages, model);
        }

        @Override
        public void onClick(View v) {
            if(itemClickListener2 != null){
                // The position is read at click time through getAdapterPosition rather than
                // captured at bind time, so it reflects moves made since binding.
                v.setTag(R.id.tag_item_position, getAdapterPosition());
                itemClickListener2.onClick(v);
            }
        }
    }
}
