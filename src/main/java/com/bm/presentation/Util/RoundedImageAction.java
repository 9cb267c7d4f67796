/*
 * RxAction that loads a url into an ImageView with rounded corners of a fixed radius, falling back
 * to a placeholder drawable.
 */
package com.bm.presentation.Util;

import android.widget.ImageView;

import com.bm.common.CommonUtils;
import com.ogaclejapan.rx.binding.RxAction;
import com.squareup.picasso.Picasso;

/**
 * Rounded image action.
 */
final class RoundedImageAction extends RxAction<ImageView, String> {
    final int placeholderRes;
    final int cornerRadius;

    /**
     * The placeholder comes first here, while CustomActions.roundedImageAction takes the radius
     * first and passes the two in this order.
     */
    RoundedImageAction(int placeholderRes, int cornerRadius) {
        this.placeholderRes = placeholderRes;
        this.cornerRadius = cornerRadius;
    }

    public void applyRoundedImage(ImageView imageView, String url) {

        // A blank url shows the placeholder directly without starting a Picasso request. Otherwise
        // the placeholder also covers loading and failure.
        if (CommonUtils.isBlank(url)) {
            imageView.setImageResource(placeholderRes);
        } else {
            Picasso.with(imageView.getContext())
                    .load(url)
                    .fit()
                    .centerCrop()
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .transform(new RoundedCornerTransformation(imageView.getContext(), cornerRadius))
                    .into(imageView);

        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(ImageView target, String url) {
        applyRoundedImage(target, url);
    }
}
