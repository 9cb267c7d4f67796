/*
 * Holds one plugin's display state as reactive properties behind ProfileViewModel, so views bound
 * to the getters update when a setter runs. fromModel fills name, remote version, icon URL and the
 * AppModel from a cloud listing. fromBundle fills name and local version from an installed OSGi
 * bundle. Each getter returns the same property object for the instance's whole life.
 */
package com.bm.d.plugin;

import com.apkplug.CloudService.Model.AppModel;
import com.bm.callback.ProfileViewModel;
import com.ogaclejapan.rx.binding.RxProperty;

import org.osgi.framework.Bundle;

public class PluginInfo implements ProfileViewModel {
	/**
	 * Each property is built once in the constructor and never replaced, so anything bound to a
	 * getter's result sees every later setter call.
	 */
	private RxProperty<String> name;
	private RxProperty<String> remoteVersion;
	private RxProperty<String> localVersion;
	private RxProperty<String> iconUrl;
	private RxProperty<AppModel> model;
	private RxProperty<Integer> status;
	private RxProperty<Boolean> selected;

	public PluginInfo() {
		name = RxProperty.create();
		remoteVersion = RxProperty.create();		
		localVersion = RxProperty.create();
		iconUrl = RxProperty.create();
		model = RxProperty.create();
		// Status starts at 0 so setViewMode's OR always has a number to combine with; the loading
		// flag starts false.
		status = RxProperty.of(0);
		selected = RxProperty.of(false);
	}

	@Override
	public RxProperty<String> getTitle() {
		return name;
	}

	@Override
	public RxProperty<String> getSubtitle() {
		return remoteVersion;
	}

	/**
	 * The icon slot carries the local version string that setIcon and fromBundle store.
	 */
	@Override
	public RxProperty<String> getIcon() {
		return localVersion;
	}

	@Override
	public RxProperty<Integer> getProgress() {
		return status;
	}

	/**
	 * Returns the property setUrl writes, which fromModel fills with the model's icon URL.
	 */
	@Override
	public RxProperty<String> getStatus() {
		return iconUrl;
	}
	
	@Override
	public RxProperty<AppModel> getAppModel() {
		return model;
	}
	
	@Override
	public RxProperty<Boolean> isLoading(){
		return selected;
	}

	@Override
	public void setTitle(String value) {
		name.set(value);
	}

	@Override
	public void setSubtitle(String remote) {
		remoteVersion.set(remote);
	}

	@Override
	public void setIcon(String locale) {
		localVersion.set(locale);
	}

	@Override
	public void setUrl(String url) {
		iconUrl.set(url);
	}
	
	@Override
	public void setAppModel(AppModel model){
		this.model.set(model);
	}
	
	// combines the given flag bits into the current status
	@Override
	public void setViewMode(int mode){
		// Bits are only ever added: from 1, setViewMode(4) gives 5, and a later setViewMode(1)
		// leaves 5.
		status.set(status.get()|mode);
	}
	
	@Override
	public void setLoading(boolean load){
		selected.set(load);
	}

	public static PluginInfo fromModel(AppModel model) {
		PluginInfo info = new PluginInfo();
		info.setTitle(model.getBundlename());
		info.setSubtitle(model.getBundlevarsion());
		info.setUrl(model.getIconurl());
		info.setAppModel(model);
		return info;
	}
	/**
	 * Leaves remote version, icon URL and model unset; the title is null if the bundle has no
	 * Bundle-Name header.
	 */
	public static PluginInfo fromBundle(Bundle bundle){
		PluginInfo info = new PluginInfo();
		info.setTitle(bundle.getHeaders().get("Bundle-Name"));
		info.setIcon(bundle.getVersion().toString());
		return info;
	}
	public String toString()  {
		StringBuffer sb = new StringBuffer();
		sb.append("Plugin [").append("name=")
		  .append(name.get()).append(", RemoteVer=")
		  .append(remoteVersion.get()).append(", LocaleVer=")
		  .append(localVersion.get()).append(", IconUrl=")
		  .append(iconUrl.get()).append(", Model=")
		  .append(model.get()).append(", status=")
		  .append(status.get()).append("]");
		return sb.toString();
	}
	
}
