/*
 * Holds an observable privilege sub-item with a title, subtitle and content, filled through the
 * constructor or setters and flattened into a Parcel as three strings.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IPrivilegeSubItemModel;
import com.ogaclejapan.rx.binding.RxProperty;

public class PrivilegeSubItemModel implements IPrivilegeSubItemModel {

    public static final Parcelable.Creator<PrivilegeSubItemModel> CREATOR = new PrivilegeSubItemModelCreator();

    /**
     * title and subtitle start from RxProperty.create(), while content starts from the NullHelper
     * default, so a no-arg instance does not begin with all three alike.
     */
    private RxProperty<String> title = RxProperty.create();
    private RxProperty<String> subtitle = RxProperty.create();
    private RxProperty<String> content = RxProperty.of(NullHelper.nullValue());

    public PrivilegeSubItemModel(String title, String subtitle, String content) {
        this.title.set(title);
        this.subtitle.set(subtitle);
        this.content.set(content);
    }

    public PrivilegeSubItemModel() {
    }

    @Override
    public RxProperty<String> getTitle() {
        return title;
    }

    @Override
    public RxProperty<String> getSubtitle() {
        return subtitle;
    }

    @Override
    public RxProperty<String> getContent() {
        return content;
    }

    @Override
    public void setTitle(String title) {
        this.title.set(title);
    }

    @Override
    public void setSubtitle(String subTitle) {
        this.subtitle.set(subTitle);
    }

    @Override
    public void setContent(String content) {
        this.content.set(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes title, subtitle, then content, and the CREATOR must read them in this order.
        dest.writeString(this.title.get());
        dest.writeString(this.subtitle.get());
        dest.writeString(this.content.get());
    }
}
