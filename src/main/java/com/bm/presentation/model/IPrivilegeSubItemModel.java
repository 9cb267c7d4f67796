package com.bm.presentation.model;

import android.os.Parcelable;

import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Sub item that buildItems adds after its group's title. Holds the title, the subtitle (its image
 * URL) and the content.
 */
public interface IPrivilegeSubItemModel extends Parcelable {

    RxProperty<String> getTitle();

    void setTitle(String title);

    RxProperty<String> getSubtitle();

    void setSubtitle(String subtitle);

    RxProperty<String> getContent();

    void setContent(String content);
}
