/*
 * Shows a bottom popup with two linked wheels, where the second wheel lists the getNode() children
 * of the entry chosen on the first. setGroupItems fills the first wheel, and the wheel listeners
 * added in the constructor refill the second whenever the first settles. The getters read both
 * wheels' current positions. Either button dismisses the popup and then calls a single confirm
 * listener, which can tell the buttons apart by comparing the view id with okButtonId or
 * cancelButtonId.
 */
package com.dalneto.ui.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.bm.data.entity.CheckEntity;
import com.example.beautifulmumu.R;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**组群和成员的两级选择弹窗
 */
@SuppressLint("InflateParams") 
public class CheckItemPopup extends PopupWindow implements android.view.View.OnClickListener, OnWheelChangedListener,
		OnWheelScrollListener {

	
	private View contentView;
	private WheelView groupWheel;
	private WheelView childWheel;
	private CheckEntityAdapter groupAdapter;
	private CheckEntityAdapter childAdapter;
	
	public static final int okButtonId = R.id.wheel_check_ok;
	public static final int cancelButtonId = R.id.wheel_check_cancel;
	
	private Button okButton;
	private Button cancelButton;

	private View.OnClickListener confirmListener;

	/**
	 * Wheel adapter over a list of CheckEntity. It starts with an empty list, so its wheel shows
	 * no rows until setItems gets a list.
	 */
	class CheckEntityAdapter extends AbstractWheelTextAdapter {
		private List<CheckEntity> items = new ArrayList<CheckEntity>();

		protected CheckEntityAdapter(Context context) {
			super(context);

		}
		/**
		 * A null list is ignored and the previous items stay. A non-null list is kept by
		 * reference, so later changes to it show on the wheel.
		 */
		public void setItems(List<CheckEntity> items){
			if(items!=null){
				this.items = items;
			}
		}

		@Override
		protected int getTextStyle() {
			return 0;
		}

		@Override
		public int getItemsCount() {
			return items.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			// An index past the end gives null text instead of throwing; for example, index 3 on a
			// 3-item list returns null.
			return index>=items.size()?null:items.get(index).getName();
		}

		public Object getItem(int position) {
			return position<items.size()?items.get(position):null;
		}

	}

	public CheckItemPopup(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.dialog_checkitem, null);
		this.setContentView(contentView);
		
		groupWheel = (WheelView) contentView.findViewById(R.id.wv_group);
		childWheel = (WheelView) contentView.findViewById(R.id.wv_children);		
		okButton = (Button) contentView.findViewById(okButtonId);
		cancelButton = (Button) contentView.findViewById(cancelButtonId);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		groupWheel.setVisibleItems(3);
		childWheel.setVisibleItems(3);

		childAdapter = new CheckEntityAdapter(context);
		groupAdapter = new CheckEntityAdapter(context);
		childAdapter.setTextSize(16);
		groupAdapter.setTextSize(16);

		groupWheel.setViewAdapter(groupAdapter);
		childWheel.setViewAdapter(childAdapter);

		// Only the group wheel gets listeners; the child wheel is only refilled and never triggers
		// an update.
		groupWheel.addChangingListener(this);
		groupWheel.addScrollingListener(this);
		//设置PopupWindow的宽度
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		//设置PopupWindow的高度
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		//设置PopupWindow的动画效果，需要style
		this.setAnimationStyle(R.style.AnimBottom);
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.update();
		
	}

	
	public CheckItemPopup setGroupTextSize(int textSize){
		groupAdapter.setTextSize(textSize);
		return this;
	}
	
	public CheckItemPopup setChildTextSize(int textSize){
		childAdapter.setTextSize(textSize);
		return this;
	}
	
	public CheckItemPopup setGroupTextColor(int color){
		groupAdapter.setTextColor(color);
		return this;
	}
	
	public CheckItemPopup setChildTextColor(int color){
		childAdapter.setTextColor(color);
		return this;
	}
	
	public CheckItemPopup setGroupItems(List<CheckEntity> items){
		if(items!=null){
			groupAdapter.setItems(items);
			// Signals a change to position 0 on the group wheel so that the child wheel can follow
			// the new first group.
			groupWheel.performChange(0,0);
		}
		return this;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Positions passed during a drag are skipped, and onScrollingFinished does a single
		// refresh once the wheel stops.
		if (!scrolling) {
			updateChildren(groupWheel.getCurrentItem());
		}
	}

	private boolean scrolling = false;

	@Override
	public void onScrollingStarted(WheelView wheel) {
		scrolling = true;
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		scrolling = false;
		updateChildren(groupWheel.getCurrentItem());
	}

	/**
	 * If the index is past the end or the group has no node list, the child wheel keeps its old
	 * rows. Otherwise the adapter is set on the wheel again so it redraws with the new list, and
	 * the selection returns to the first child.
	 */
	private void updateChildren(int id) {
		CheckEntity group = (CheckEntity) groupAdapter.getItem(id);
		List<CheckEntity> children = group == null ? null : group.getNode();
		if (children != null) {
			childAdapter.setItems(children);
			childWheel.setViewAdapter(childAdapter);
			childWheel.setCurrentItem(0);
		}
	}

	/**
	 * 获取选择的组群和组员的索引下标。
	 * @return [组群，组员]下标
	 */
	public int[] getSelectedIndexes(){
		return new int[]{groupWheel.getCurrentItem(),childWheel.getCurrentItem()}; 
	}
	
	/**
	 * 获取选择的组员实体
	 * @return 已选择的组员实体
	 */
	public CheckEntity getSelectedChild(){
		int[] idx = getSelectedIndexes();
		// Null when the child wheel is empty or its position is past the end of the child list.
		return (CheckEntity) childAdapter.getItem(idx[1]);
	}
	
	/**
	 * 获取选择的组群实体
	 * @return 选择的组群实体
	 */
	public CheckEntity getSelectedGroup(){
		int[] idx = getSelectedIndexes();
		return (CheckEntity) groupAdapter.getItem(idx[0]);
	}
	
	
	public CheckItemPopup setOnConfirmListener(android.view.View.OnClickListener listener){
		confirmListener = listener;
		return this;
	}
	
	@Override
	public void onClick(View v) {
		// Dismisses before notifying, and this runs for both the OK and the cancel buttons.
		dismiss();
		if(confirmListener!=null){
			confirmListener.onClick(v);
		}
	}
	
	
}
