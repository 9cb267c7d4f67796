/*
 * Implements IOrderItemModel with two plain fields, returned by getCode and getName, and three
 * observable properties for image, url and type; it has only the implicit no-arg constructor.
 */
package com.bm.presentation.model.impl;

import com.bm.common.NullHelper;
import com.bm.presentation.model.IOrderItemModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * Advert data behind the IOrderItemModel accessors: code is the advert id, name its title.
 */
public class UserModel implements IOrderItemModel {

    /**
     * These are plain Strings, not RxProperty objects, so setCode and setName replace them without
     * notifying any view.
     */
    private String userId;
    private String userName;

    private RxProperty<String> image = RxProperty.of(NullHelper.nullValue());
    private RxProperty<String> url = RxProperty.of(NullHelper.nullValue());
    /**
     * Starts at 0 rather than the NullHelper default; setType boxes its int argument into it.
     */
    private RxProperty<Integer> type = RxProperty.of(0);

    @Override
    public String getCode() {
        return userId;
    }

    @Override
    public String getName() {
        return userName;
    }

    @Override
    public RxProperty<String> getImageProperty() {
        return image;
    }

    @Override
    public RxProperty<String> getUrlProperty() {
        return url;
    }

    @Override
    public RxProperty<Integer> getTypeProperty() {
        return type;
    }

    @Override
    public void setCode(String code) {
        this.userId = code;
    }

    @Override
    public void setName(String name) {
        this.userName = name;
    }

    @Override
    public void setImage(String image) {
        this.image.set(image);
    }

    @Override
    public void setUrl(String url) {
        this.url.set(url);
    }

    @Override
    public void setType(int type) {
        this.type.set(type);
    }

}
