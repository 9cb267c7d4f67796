/*
 * A collapsible group view that inflates its layout into itself: a clickable header with a title,
 * and a child container holding a plan item and a notify item. Tapping the header flips the
 * expanded flag and shows or hides the child container. Taps on either item go to the registered
 * listener, together with this view and the tapped item. The title and the notify flag come from
 * XML attributes, read once during construction. The constructor ends by applying the collapsed
 * state.
 */
package com.dalneto.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.beautifulmumu.R;

public class ExpandableItem extends LinearLayout implements View.OnClickListener {

	/**
	 * Public so a listener can compare clickedView.getId() against these constants to tell which
	 * item was tapped.
	 */
	public static final int planItemId = R.id.expandable_item_plan;
	public static final int notifyItemId = R.id.expandable_item_notify;

	private View contentView;
	private Context context;

	private OnExpandableItemClickListener itemClickListener;
	
	private View planView;
	private View notifyView;
	private View childContainer;

	private TextView groupTitle;
	
	private View guideView;

	private boolean expanded = false;
	private boolean notifyEnabled;


	public ExpandableItem(Context paramContext) {
		this(paramContext, null);
	}

	public ExpandableItem(Context paramContext, AttributeSet attrs) {
		super(paramContext, attrs);
		this.context = paramContext;
		// With a non-null root, inflate attaches the layout as children and returns the root
		// itself, so contentView is this view and later findViewById calls search its own subtree.
		this.contentView = LayoutInflater.from(paramContext).inflate(R.layout.component_expandable_item, this);
		initFromAttributes(attrs);
	}
	
	public View getGuideChild(){
		return contentView.findViewById(R.id.guide_notify);
	}

	private void initFromAttributes(AttributeSet attrs) {
		groupTitle = (TextView)this.contentView.findViewById(R.id.expandable_group_title);
		planView = this.contentView.findViewById(planItemId);
		notifyView = this.contentView.findViewById(notifyItemId);
		childContainer = this.contentView.findViewById(R.id.expandbale_child_container);
		
		contentView.findViewById(R.id.expandable_group_container).setOnClickListener(this);
		this.planView.setOnClickListener(this);
		this.notifyView.setOnClickListener(this);

		// getIndexCount and getIndex visit only the attributes actually set in XML, so an unset
		// title leaves the layout's text alone.
		TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.expandable_item);
		int count = typedArray.getIndexCount();
		for (int i = 0; i < count; i++) {
			int index = typedArray.getIndex(i);
			TypedValue value = typedArray.peekValue(index);
			switch (index) {
			case 0:// title
				// A literal string is used directly; anything else goes through getResourceId,
				// which falls back to R.string.p_earlier when no resource id is found.
				if ((value != null) && (value.type == TypedValue.TYPE_STRING))
					setTitle(typedArray.getString(index));
				else{
					setTitle(typedArray.getResourceId(index, R.string.p_earlier));
				}
				break;
			case 1:// notify enabled flag
				notifyEnabled = typedArray.getBoolean(index, false);
				if (notifyEnabled){
				}
				break;
			default:
				break;
			}
		}
		// The array must be recycled only after every read, since it returns to a shared pool.
		typedArray.recycle();
		// Reapplying the initial false value forces the child container to GONE, whatever the
		// layout XML declares.
		setExpanded(this.expanded);
	}

	public void setTitle(String title) {
		if (this.groupTitle != null)
			groupTitle.setText(title);
	}

	public void setTitle(int resId){
		try{
			setTitle(getResources().getString(resId));
		}catch(Exception e){
			// unknown resource: title stays unchanged
		}
	}

	public boolean isExpanded() {
		return this.expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
		updateChildVisibility(expanded);
	}
	
	private void updateChildVisibility(boolean expanded){
		if (expanded){
			childContainer.setVisibility(View.VISIBLE);
		}else{
			// GONE rather than INVISIBLE, so a collapsed group takes no space in its parent.
			childContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View clickedView) {
		// A header tap only toggles the group, while both item taps make the same listener call;
		// with no listener set, item taps do nothing.
		switch (clickedView.getId()) {
		case R.id.expandable_group_container:
			setExpanded(!this.expanded);
			break;
		case planItemId:// plan item
			if (itemClickListener != null)
				itemClickListener.onItemClick(this, clickedView);
			break;
		case notifyItemId:// notify item
			if (itemClickListener != null)
				itemClickListener.onItemClick(this, clickedView);
			break;
		}
	}

	public OnExpandableItemClickListener getOnExpandableItemClickListener() {
		return this.itemClickListener;
	}

	public void setOnExpandableItemClickListener(OnExpandableItemClickListener expandableItemClickListener) {
		this.itemClickListener = expandableItemClickListener;
	}

	/**
	 * The first argument is the ExpandableItem that owns the tapped child.
	 */
	public static abstract interface OnExpandableItemClickListener {

		public abstract void onItemClick(View expandableItem, View clickedView);

	}
}
