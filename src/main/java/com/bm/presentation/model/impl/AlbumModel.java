/*
 * Holds one album entry as eight observable string properties. Each getter returns the live
 * RxProperty object, which views can bind to or subscribe on, and each setter pushes a new value
 * into the matching property. Every property is built with RxProperty.create(), and the
 * no-argument constructor sets nothing, so a fresh instance holds no values until setters run or a
 * parcel is read back. writeToParcel flattens the current values for passing between Android
 * components, and CREATOR is the factory Android uses to rebuild instances.
 */
package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.presentation.model.IAlbumModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * AlbumModel 实现了{@link IAlbumModel} 接口。
 */
public class AlbumModel implements IAlbumModel {

    private RxProperty<String> userId = RxProperty.create();
    private RxProperty<String> content = RxProperty.create();
    private RxProperty<String> directory = RxProperty.create();
    private RxProperty<String> imageNames = RxProperty.create();
    private RxProperty<String> date = RxProperty.create();
    private RxProperty<String> createTime = RxProperty.create();
    private RxProperty<String> pregnancyWeek = RxProperty.create();
    private RxProperty<String> isDefault = RxProperty.create();

    /**
     * Android finds this factory by the exact name CREATOR, so renaming it or making it non-static
     * would break unparcelling.
     */
    public static final Parcelable.Creator<AlbumModel> CREATOR = new AlbumModelCreator();
    
    public AlbumModel() {
        
    }

    /**
     * Returns the property object itself rather than its value, so a caller's set() on it changes
     * this model directly.
     */
    @Override
    public RxProperty<String> getUserIdProperty() {
        return userId;
    }

    @Override
    public RxProperty<String> getContentProperty() {
        return content;
    }

    @Override
    public RxProperty<String> getDirectoryProperty() {
        return directory;
    }

    @Override
    public RxProperty<String> getImageNamesProperty() {
        return imageNames;
    }

    @Override
    public RxProperty<String> getDateProperty() {
        return date;
    }

    @Override
    public RxProperty<String> getCreateTimeProperty() {
        return createTime;
    }

    @Override
    public RxProperty<String> getPregnancyWeekProperty() {
        return pregnancyWeek;
    }

    /**
     * The method names drop the "is" prefix, but both getDefaultProperty and setDefault work on
     * the isDefault property.
     */
    @Override
    public RxProperty<String> getDefaultProperty() {
        return isDefault;
    }

    @Override
    public void setUserId(String userId) {
        this.userId.set(userId);
    }

    @Override
    public void setContent(String content) {
        this.content.set(content);
    }

    @Override
    public void setDirectory(String directory) {
        this.directory.set(directory);
    }

    @Override
    public void setImageNames(String imageNames) {
        this.imageNames.set(imageNames);
    }

    @Override
    public void setDate(String date) {
        this.date.set(date);
    }

    @Override
    public void setCreateTime(String createTime) {
        this.createTime.set(createTime);
    }

    @Override
    public void setPregnancyWeek(String pregnancyWeek) {
        this.pregnancyWeek.set(pregnancyWeek);
    }

    @Override
    public void setDefault(String isDefault) {
        this.isDefault.set(isDefault);
    }
    
	/**
	 * Returns 0 because only strings are written, with no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes eight strings in a fixed order: userId, content, directory, imageNames, date,
	 * createTime, pregnancyWeek, isDefault. The Creator must read them back in this order, so
	 * adding or moving a field means changing both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(userId.get());
		dest.writeString(content.get());
		dest.writeString(directory.get());
		dest.writeString(imageNames.get());
		dest.writeString(date.get());
		dest.writeString(createTime.get());
		dest.writeString(pregnancyWeek.get());
		dest.writeString(isDefault.get());
	}
}
