package com.bm.presentation.model.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bm.presentation.model.IAlbumModel;
import com.ogaclejapan.rx.binding.RxProperty;

/**
 * AlbumModel 实现了{@link IAlbumModel} 接口。
 */
public class AlbumModel implements IAlbumModel {

    /**
     * Each field is an observable property. The getters hand out these same instances, so a later
     * setter call reaches existing subscribers.
     */
    private RxProperty<String> title = RxProperty.create();
    private RxProperty<String> subtitle = RxProperty.create();
    private RxProperty<String> date = RxProperty.create();
    private RxProperty<String> coverUrl = RxProperty.create();
    private RxProperty<String> size = RxProperty.create();
    private RxProperty<String> count = RxProperty.create();
    private RxProperty<String> owner = RxProperty.create();
    private RxProperty<String> description = RxProperty.create();

    public static final Parcelable.Creator<AlbumModel> CREATOR = new AlbumModelCreator();
    
    public AlbumModel() {
        
    }
    
    /**
     * Arguments are stored as given. The order in which properties are set here has no effect on
     * the parcel layout.
     */
    public AlbumModel(String title, String subtitle, String date, 
    		String coverUrl, String size, String count, String owner, 
    		String description) {
    	this.title.set(title);
        this.date.set(date);
        this.subtitle.set(subtitle);
        this.coverUrl.set(coverUrl);
        this.size.set(size);
        this.count.set(count);
        
        this.owner.set(owner);
        this.description.set(description);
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
    public RxProperty<String> getDate() {
    	return date;
    }
    
    @Override
    public RxProperty<String> getCoverUrl() {
    	return coverUrl;
    }
    
    @Override
    public RxProperty<String> getSize() {
    	return size;
    }
    
    @Override
    public RxProperty<String> getCount() {
    	return count;
    }
    
    @Override
    public RxProperty<String> getOwner() {
    	return owner;
    }
    
    @Override
    public RxProperty<String> getDescription() {
    	return description;
    }

    @Override
    public void setTitle(String title) {
    	this.title.set(title);
    }
    
    @Override
    public void setSubtitle(String subtitle) {
    	this.subtitle.set(subtitle);
    }
    
    @Override
    public void setDate(String date) {
    	this.date.set(date);
    }
    
    @Override
    public void setCoverUrl (String coverUrl) {
    	this.coverUrl.set(coverUrl);
    }
    
    @Override
    public void setSize (String size) {
    	this.size.set(size);
    }
    
    @Override
    public void setCount(String count) {
    	this.count.set(count);
    }
    
    @Override
    public void setOwner(String owner) {
    	this.owner.set(owner);
    }
    
    @Override
    public void setDescription(String description) {
    	this.description.set(description);
    }
    
	/**
	 * No file descriptors are written, so this stays 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes eight strings in a fixed order: title, subtitle, date, coverUrl, size, count, owner,
	 * description. The Creator must read them back in this order, so adding or moving a field
	 * means changing both.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title.get());
		dest.writeString(subtitle.get());
		dest.writeString(date.get());
		dest.writeString(coverUrl.get());
		dest.writeString(size.get());
		dest.writeString(count.get());
		dest.writeString(owner.get());
		dest.writeString(description.get());
	}
}
