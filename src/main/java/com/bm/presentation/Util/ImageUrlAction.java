/*
 * RxAction that loads each bound url into the target ImageView with Picasso, fitted and
 * center-cropped, with no placeholder or error image.
 */
package com.bm.presentation.Util;

import android.widget.ImageView;

import com.ogaclejapan.rx.binding.RxAction;
import com.squareup.picasso.Picasso;

/**
 * Image url action
 */
final class ImageUrlAction extends RxAction<ImageView, String> {

    public void applyImageUrl(ImageView imageView, String url) {
        Picasso.with(imageView.getContext())
                .load(url)
                .fit()
                .centerCrop()
                .into(imageView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(ImageView target, String url) {
        applyImageUrl(target, url);
    }
}
