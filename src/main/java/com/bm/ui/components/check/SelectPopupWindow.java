/*
 * Bottom popup that shows a list of strings on a WheelView and reports the chosen one. The
 * constructor builds the content view and buttons at once. Callers then pass the items with
 * setItems, may move the wheel with selectItem, set a listener and show the window. Pressing OK
 * reads the item under the wheel and passes it to the listener, and a click on either button
 * closes the window.
 */
package com.bm.ui.components.check;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.example.beautifulmumu.R;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * 选择验收方式类型的数据项的弹出式窗口
 */
public class SelectPopupWindow extends PopupWindow implements View.OnClickListener {
	
	private static final String TAG = null;
	private View contentView;
	private Activity activity;
	private WheelView wheelView;
	private SelectWheelAdapter adapter;
	private View cancelButton;
	private View okButton;
	private OnValueSelectedListener listener;
	
	@SuppressLint("InflateParams")
	public SelectPopupWindow(Activity activity) {
		super(activity);
		this.activity = activity;
		if (contentView == null) {
			initView();
		}
	}
	
	private void initView() {
		contentView = View.inflate(activity, R.layout.component_check_select_menu, null);
		wheelView = (WheelView) contentView.findViewById(R.id.wv_children);
		adapter = new SelectWheelAdapter(activity);
		adapter.setTextSize(16);
		adapter.setTextColor(Color.parseColor("#333333"));
		cancelButton = contentView.findViewById(R.id.btnCancel);
		okButton = contentView.findViewById(R.id.btnOk);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可获得焦点
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个透明的ColorDrawable
		ColorDrawable dw = new ColorDrawable(0x00000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// 刷新状态
		this.update();
	}
	
	public void selectItem(String value) {
		if (!CommonUtils.isBlank(value)) {
			int count = adapter.getItemsCount();
			for (int i = 0; i < count; i++) {
				Object object = adapter.getItemAt(i);
				// Matching uses equals, so the first exact match wins; a value not in the list
				// leaves the wheel where it was.
				if (value.equals(object)) {
					wheelView.setCurrentItem(i);
					break;
				}
			}
		}
	}
	
	public void setItems(List<String> items) {
		// An empty or null list only logs a message and keeps the adapter's earlier items. The
		// wheel gets no adapter if none was attached before.
		if (CommonUtils.isCollectionEmpty(items)) {
			Debugger.printLevel(TAG, "为SelectCheckViewWindow准备的数据为空，View需要数据用于展示。", Log.INFO);
		} else {
			adapter.setItems(items);
			wheelView.setViewAdapter(adapter);
			// Resets the wheel to the first item, so selectItem must come after this to keep a
			// chosen value.
			wheelView.setCurrentItem(0);
		}
	}
	
	public void setListener(OnValueSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnOk:
				// getItemAt returns null for an index past the list, so the listener can receive
				// null.
				String value = (String) adapter.getItemAt(wheelView.getCurrentItem());
				if (listener != null) {
					listener.onValueSelected(value);
				}
				break;
		}
		// This runs for every click, so Cancel just closes the window without notifying the
		// listener.
		this.dismiss();
	}
	
	public interface OnValueSelectedListener {
		void onValueSelected(String value);
	}
	
	class SelectWheelAdapter extends AbstractWheelTextAdapter {
		private List<String> items = new ArrayList<String>();
		
		protected SelectWheelAdapter(Context context) {
			super(context);
		}
		
		/**
		 * Keeps the caller's list itself rather than a copy, while null keeps the previous list.
		 */
		public void setItems(List<String> items) {
			if (items != null) {
				this.items = items;
			}
		}

		@Override
		protected int getTextStyle() {
			return Typeface.NORMAL;
		}

		@Override
		public int getItemsCount() {
			return items.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			CharSequence text = null;
			// An index at or past the end gives null text instead of throwing.
			if (index >= items.size()) {
				text = null;
			} else {
				text = items.get(index);
			}
			return text;
		}
		
		public Object getItemAt(int index) {
			Object obj = null;
			if (index < items.size()) {
				obj = items.get(index);
			}
			return obj;
		}

	}
}
