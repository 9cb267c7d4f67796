/*
 * Static Picasso helpers that load a url into an ImageView, always fitting it to the view's size
 * with a center crop. The variants add a placeholder, rounded corners or a circular crop.
 */
package com.bm.presentation.Util;

import android.content.Context;
import android.widget.ImageView;

import com.bm.common.CommonUtils;
import com.squareup.picasso.Picasso;

/**
 * Image loader
 */
public class ImageLoader {

    public static void load2(Context context, String url, ImageView imageView) {
        Picasso.with(context)
                .load(url)
                .fit()
                .centerCrop()
                .into(imageView);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeholderRes) {
        // A blank url never reaches Picasso; the placeholder is set directly. Otherwise the same
        // placeholder is shown while loading and again if the load fails.
        if (CommonUtils.isBlank(url)) {
            imageView.setImageResource(placeholderRes);
        } else {
            Picasso.with(context)
                    .load(url)
                    .fit()
                    .centerCrop()
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .into(imageView);
        }
    }

    /**
     * Picasso applies fit and centerCrop before custom transformations whatever the builder order,
     * so the corners are rounded on the already cropped image.
     */
    public static void loadRounded(Context context, String url, ImageView imageView, int cornerRadius) {
        Picasso.with(context)
                .load(url)
                .fit()
                .transform(new RoundedCornerTransformation(context, cornerRadius))
                .centerCrop()
                .into(imageView);
    }

    /**
     * The circle crop runs after the center crop, so the circle fills the view's shorter side.
     */
    public static void loadCircle(Context context, String url, ImageView imageView) {
        Picasso.with(context)
                .load(url)
                .fit()
                .transform(new CircleCropTransformation(context))
                .centerCrop()
                .into(imageView);
    }

    /**
     * Combines the blank-url and placeholder handling of loadWithPlaceholder with the circular
     * crop of loadCircle.
     */
    public static void loadCircleWithPlaceholder(Context context, String url, ImageView imageView, int placeholderRes) {
        if (CommonUtils.isBlank(url)) {
            imageView.setImageResource(placeholderRes);
        } else {
            Picasso.with(context)
                    .load(url)
                    .fit()
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .transform(new CircleCropTransformation(context))
                    .centerCrop()
                    .into(imageView);
        }

    }
}
