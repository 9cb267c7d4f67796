/*
 * Getters expose RxProperty objects for binding, while setters take plain values. setUrl and
 * setViewMode have no matching getter here, and getProgress and getStatus have no matching setter.
 */
package com.bm.callback;

import com.apkplug.CloudService.Model.AppModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * 插件条目的可绑定视图模型：名称、远端与本地版本、图标地址、云端模型、状态位与加载标记。
 */
public interface ProfileViewModel {
    RxProperty<String> getTitle();

    RxProperty<String> getSubtitle();

    RxProperty<String> getIcon();

    RxProperty<Integer> getProgress();

    RxProperty<String> getStatus();

    RxProperty<AppModel> getAppModel();

    RxProperty<Boolean> isLoading();

    void setTitle(String value);

    void setSubtitle(String remote);

    void setIcon(String locale);

    void setUrl(String url);

    void setAppModel(AppModel model);

    void setViewMode(int mode);

    void setLoading(boolean load);
}
