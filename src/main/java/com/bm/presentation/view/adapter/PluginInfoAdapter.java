/*
 * Lists plugins in a RecyclerView, one row per ProfileViewModel. setPlugins links the adapter's
 * items to an external RxList. Each row's holder binds the model's values to its name, two version
 * texts, button and icon. The button shows or hides according to bit flags, and row clicks go to
 * itemClickListener with the clicked item.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.callback.ProfileViewModel;
import com.bm.common.CommonUtils;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxList;
import com.ogaclejapan.rx.binding.RxView;

public class PluginInfoAdapter extends RxRecycleBaseAdapter {

	public PluginInfoAdapter(Context context) {
		super(context);
	}

	/**
	 * 绑定插件列表
	 */
	public PluginInfoAdapter setPlugins(RxList<ProfileViewModel> plugins) {

		// A null list leaves the current items as they are. Otherwise items is cast to an RxList
		// and bound to the given list, and the adapter is returned for chaining.
		if (plugins != null) {
			CommonUtils.<RxList<ProfileViewModel>>cast(items).bind(plugins);
		}

		return this;
	}

	@Override
	protected PluginViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
		return new PluginViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((PluginViewHolder) holder, position);
	}

	public void bindItem(PluginViewHolder viewHolder, int position) {
		super.onBindViewHolder(viewHolder, position);
		// The item at this position must be a ProfileViewModel, or the cast throws
		// ClassCastException.
		viewHolder.bind((ProfileViewModel)getItem(position));
	}

	@Override
	protected int getLayoutId(int viewType) {
		return R.layout.list_item_plugin_info;
	}

	class PluginViewHolder extends BaseViewHolder implements View.OnClickListener {

		private RxView<TextView> nameView;
		private RxView<TextView> remoteVerView;
		private RxView<TextView> localVerView;
		private RxView<TextView> buttonView;
		private RxView<ImageView> iconView;

		public PluginViewHolder(View itemView) {
			super(itemView);
		}

		public void bind(ProfileViewModel item) {

			nameView.bind(item.getTitle(), RxActions.<TextView>setText());
			remoteVerView.bind(item.getSubtitle(), RxActions.<TextView>setText());
			localVerView.bind(item.getIcon(), RxActions.<TextView>setText());
			// The model's progress value is read as flags that decide the button's visibility and
			// label.
			buttonView.bind(item.getProgress(), (view, flags) -> setVisibilityFlags(view, flags));
			// The status value is loaded into the icon, with ic_launcher as the placeholder image.
			iconView.bind(item.getStatus(), CustomActions.placeholderImageAction(R.drawable.ic_launcher));
		}

		// 标志位 2 表示可更新，1 表示可安装
		void setVisibilityFlags(TextView textView, Integer flags) {
			// The button starts hidden and is shown only when a flag bit is set. Bit 1 is checked
			// after bit 2, so flags 3 end with the "安装" label, flags 2 give "更新", and flags 0
			// leave it hidden.
			textView.setVisibility(View.INVISIBLE);
			if ((flags & 2) == 2) {
				textView.setVisibility(View.VISIBLE);
				textView.setText("更新");
			}
			if ((flags & 1) == 1) {
				textView.setVisibility(View.VISIBLE);
				textView.setText("安装");
			}
		}

		@Override
		protected void bindViews(View itemView) {
			nameView = RxView.findById(itemView, R.id.plugin_name);
			remoteVerView = RxView.findById(itemView, R.id.remote_ver);
			localVerView = RxView.findById(itemView, R.id.local_ver);
			buttonView = RxView.findById(itemView, R.id.btn);
			iconView = RxView.findById(itemView, R.id.icon);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// The position is read before the listener check, at click time, so it matches the
			// row's current place in the list.
			int position = getAdapterPosition();
			if (itemClickListener != null) {
				itemClickListener.onItemClick(v, position, getItem(position));
			}
		}
	}
}
