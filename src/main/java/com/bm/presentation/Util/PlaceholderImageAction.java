/*
 * RxAction that loads a url into an ImageView as a circular, center-cropped image. The same
 * placeholder drawable is used for blank urls, while loading and on error.
 */
package com.bm.presentation.Util;

import android.widget.ImageView;

import com.bm.common.CommonUtils;
import com.ogaclejapan.rx.binding.RxAction;
import com.squareup.picasso.Picasso;

/**
 * Placeholder image action
 */
final class PlaceholderImageAction extends RxAction<ImageView, String> {
    final int placeholderRes;

    PlaceholderImageAction(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public void applyPlaceholderImage(ImageView imageView, String url) {
        // A blank url never reaches Picasso. The placeholder is set directly, which also replaces
        // any image shown before.
        if (CommonUtils.isBlank(url)) {
            imageView.setImageResource(placeholderRes);
        } else {
            // The CircleCropTransformation makes every image loaded by this action circular,
            // including those used through defaultAvatar and FileOrRemoteImageAction.
            Picasso.with(imageView.getContext())
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .fit()
                .transform(new CircleCropTransformation(imageView.getContext()))
                .centerCrop()
                .into(imageView);

        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(ImageView target, String url) {
        applyPlaceholderImage(target, url);
    }
}
