/*
 * RxAction that shows either a local image file or a remote image, with a placeholder, in an
 * ImageView.
 */
package com.bm.presentation.Util;

import android.widget.ImageView;

import com.bm.util.Util2;
import com.ogaclejapan.rx.binding.RxAction;

import java.io.File;

/**
 * 根据文件或网络图片设置url.
 */
final class FileOrRemoteImageAction extends RxAction<ImageView, String> {
    final int placeholderRes;

    FileOrRemoteImageAction(int placeHolderResId) {
        this.placeholderRes = placeHolderResId;
    }

    public void applyFileOrRemoteImage(final ImageView imageView, String param) {
        File img = new File(param);
        String url = param;
        // A param that names an existing local file is used as-is. Anything else is treated as a
        // server path and resolved against the file host through Util2.resolveImageUrl.
        if (!img.exists()) {
            url = Util2.resolveImageUrl("http://files.example", param);
        }

        // Loading is delegated to the placeholder action, which shows the placeholder for a blank
        // url and crops loaded images to a circle.
        RxAction<ImageView, String> action = CustomActions.placeholderImageAction(placeholderRes);
        action.call(imageView, url);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(ImageView target, String param) {
        applyFileOrRemoteImage(target, param);
    }
}
