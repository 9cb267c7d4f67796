/*
 * Wraps one CheckItemView row as its delegate and forwards value, checked state and entity calls
 * to it. When no delegate is set, it falls back to its own base behaviour. setDelegate puts the
 * row in innerContainer and registers this view as the row's check box listener, so each box
 * change reaches onCheckedChanged. That method records the state and posts a CheckViewCheckedEvent
 * on the default EventBus.
 */
package com.bm.ui.components.check;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.bm.data.entity.CheckEntity;
import com.bm.data.entity.event.CheckViewCheckedEvent;
import com.example.beautifulmumu.R;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 从CheckEntity创建的所有控件的顶级controller，
 * 通过EventBus发送自身的Check状态
 */
@EViewGroup(R.layout.check_item_layout_top)
public class CheckTopItemView extends CheckItemView implements CompoundButton.OnCheckedChangeListener {
	@ViewById(R.id.border)
	protected View border;
	@ViewById(com.alibaba.openim.kit.R.id.container)
	protected ViewGroup container;
	@ViewById(R.id.innerViewContainer)
	protected ViewGroup innerContainer;
	
	private CheckItemView delegate;
	
	public CheckTopItemView(Context context) {
		super(context);
	}
	
	public CheckTopItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@AfterViews
	protected void afterViews() {
	}

	/**
	 * Left empty because this view shows nothing of the entity itself; the delegate row does the
	 * binding.
	 */
	@Override
	protected void bindView(CheckEntity entity) {
	}
	
	public View getBorder() {
		return border;
	}
	
	public ViewGroup getContainer() {
		return container;
	}
	
	@Override
	public void setValue(String value) {
		if (delegate != null) {
			delegate.setValue(value);
		} else {
			super.setValue(value);
		}
	}
	
	@Override
	public boolean isChecked() {
		return delegate == null ? super.isChecked() : delegate.isChecked();
	}

	@Override
	public CheckEntity getEntity() {
		return delegate == null ? super.getEntity() : delegate.getEntity();
	}

	@Override
	public void setChecked(boolean checked) {
		if (delegate != null) {
			delegate.setChecked(checked);
		} else {
			super.setChecked(checked);
		}
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Forwards to the delegate, whose box already has this state, so the box does not fire
		// again and only one event is posted per change.
		setChecked(isChecked);
		EventBus.getDefault().post(new CheckViewCheckedEvent(entity.getId(), isChecked));
	}

	public CheckTopItemView setDelegate(View view) {
		// Any other view, including null, is ignored and the wrapper is returned without a
		// delegate.
		if (view instanceof CheckItemView) {
			this.delegate = (CheckItemView) view;
			if (view instanceof CheckListenerSetter) {
				((CheckListenerSetter)view).setCheckListener(this);
			}
			// The entity is copied from the delegate so that onCheckedChanged can read its id.
			this.entity = delegate.getEntity();
			// Clearing first means a later setDelegate call replaces the shown row instead of
			// adding a second one.
			innerContainer.removeAllViews();
			innerContainer.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		return this;
	}
}
