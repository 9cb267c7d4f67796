package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Share model. Every field is a String property with a matching setter, including URLs and the QR
 * code.
 */
public interface IBabyShareModel extends Parcelable {
    RxProperty<String> getTitleProperty();

    void setTitle(String title);

    RxProperty<String> getContentProperty();

    void setContent(String content);

    RxProperty<String> getUrlProperty();

    void setUrl(String url);

    RxProperty<String> getImageUrlProperty();

    void setImageUrl(String imageUrl);

    RxProperty<String> getQrCodeProperty();

    void setQrCode(String qrCode);

    RxProperty<String> getShareTypeProperty();

    void setShareType(String shareType);

    RxProperty<String> getChannelProperty();

    void setChannel(String channel);

    RxProperty<String> getRemarkProperty();

    void setRemark(String remark);

    RxProperty<String> getExtraProperty();

    void setExtra(String extra);
}
