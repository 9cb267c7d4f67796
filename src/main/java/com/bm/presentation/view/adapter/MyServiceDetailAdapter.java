/*
 * Shows a service order's details as a list of sub-items plus a header. The rows bind each
 * IComboSubItem's name and hide the divider on the last row. The header binds the order-wide
 * values that setDetails writes into the adapter's RxProperty fields. Because the header is bound
 * to the properties rather than to copies, calling setDetails again updates an already-bound
 * header. Through AdapterListener the adapter also builds and binds the header holder and animates
 * it in the first time each position appears.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.common.NullHelper;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IComboSubItem;
import com.bm.presentation.view.adapter.decoration.AdapterListener;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public class MyServiceDetailAdapter extends RxRecycleBaseAdapter implements AdapterListener {

	/**
	 * Holds the image URL from setDetails; the header's image view loads from it.
	 */
	private RxProperty<String> animateIn = RxProperty.of(NullHelper.<String>nullValue());

	private RxProperty<String> price = RxProperty.of(NullHelper.<String>nullValue());
	private RxProperty<String> departmentCode = RxProperty.of(NullHelper.<String>nullValue());
	private RxProperty<String> comboName = RxProperty.of(NullHelper.<String>nullValue());
	private RxProperty<String> departmentName = RxProperty.of(NullHelper.<String>nullValue());
	private RxProperty<String> orderNo = RxProperty.of(NullHelper.<String>nullValue());
	/**
	 * Holds the order time passed to setDetails and feeds the header's order-time view.
	 */
	private RxProperty<String> getTitle = RxProperty.of(NullHelper.<String>nullValue());
	
	public MyServiceDetailAdapter(Context context) {
		super(context);
	}

	@Override
	protected ItemViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
		return new ItemViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ItemViewHolder) holder, position);
	}

	public void bindItem(ItemViewHolder viewHolder, int position) {
		super.onBindViewHolder(viewHolder, position);
		// The position is passed along so the row can decide whether to show its divider line.
		viewHolder.bind((IComboSubItem)getItem(position), position);
	}

	@Override
	protected int getLayoutId(int viewType) {
		return R.layout.list_item_myservice_detail;
	}

	public class ItemViewHolder extends BaseViewHolder implements View.OnClickListener {

		private RxView<TextView> nameView;
		private RxView<View> lineView;

		public ItemViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		protected void bindViews(View itemView) {
			nameView = RxView.findById(itemView, R.id.name);
			lineView = RxView.findById(itemView, R.id.line);
			itemView.setOnClickListener(this);
		}

		public void bind(IComboSubItem subItem, int position) {

			// The position is wrapped in an RxProperty only so it can go through the same
			// RxView.bind call as the other values.
			RxProperty<Integer> sizeProperty = RxProperty.of(position);

			subscriptions().set(Subscriptions.from(
					nameView.bind(subItem.getName(), RxActions.<TextView>setText())
					,lineView.bind(sizeProperty, (view, position2) -> setLineVisibility(view, position2))
			));

		}

		// 最后一项不显示分割线
		private void setLineVisibility(View view, Integer value) {
			// Only the row at index size() - 1 hides its line. For example, with size() of 5,
			// only position 4 hides it. INVISIBLE keeps the line's space, so all rows stay the
			// same height.
			if (value == size() - 1) {
				view.setVisibility(View.INVISIBLE);
			} else {
				view.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onClick(View v) {
			if (itemClickListener != null) {
				int position = getAdapterPosition();
				itemClickListener.onItemClick(v, position, getItem(position));

			}
		}
	}

	// 设置订单的基本信息
	public void setDetails(String comboName, String departmentName, String departmentCode, String price, String imageUrl, String orderNo, String orderTime) {
		this.animateIn.set(imageUrl);
		this.comboName.set(comboName);
		this.price.set(price);
		this.departmentName.set(departmentName);
		this.departmentCode.set(departmentCode);
		this.orderNo.set(orderNo);
		this.getTitle.set(orderTime);
	}

	/**
	 * Highest header position animated so far; starting at -1 lets position 0 animate on its first
	 * bind.
	 */
	private int lastAnimatedPosition = -1;

	@Override
	public int getSectionSpacing(int position) {
		return 0;
	}

	@Override
	public HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_myservice_detail_header, parent, false);
		return new HeaderViewHolder(view);
	}

	@Override
	public void bindHolder(RecyclerView.ViewHolder holder, int position) {
		bindHeader((HeaderViewHolder) holder, position);
	}

	public void bindHeader(HeaderViewHolder headerViewHolder, int position) {
		// The animation check runs on every header bind, but animateItem only moves the view for a
		// position above lastAnimatedPosition, so rebinding a seen header does not replay it.
		animateItem(headerViewHolder.itemView, position);
		// Only the header at position 0 binds the order details; headers at other positions are
		// only animated.
		if (position == 0) {
			headerViewHolder.bindRows();
		}

	}

	@Override
	public String isValidPosition(int position) {
		return "";
	}

	// 头部首次出现时从左侧滑入
	private void animateItem(View view, int position) {
		if (position > this.lastAnimatedPosition) {
			this.lastAnimatedPosition = position;
			// The view starts 300dp above its resting place, shifted on the Y axis, and then
			// decelerates back to 0 over 500 ms.
			com.nineoldandroids.view.ViewHelper.setTranslationY(view, -Util2.dipToPixels(this.context, 300));
			com.nineoldandroids.view.ViewPropertyAnimator.animate(view).translationY(0.0F).setInterpolator(new DecelerateInterpolator(3.0F)).setDuration(500L).start();
		}

	}

	public class HeaderViewHolder extends BaseViewHolder {

		private RxView<ImageView> imageView;
		private RxView<TextView> departmentView;
		private RxView<TextView> comboNameView;
		private RxView<TextView> orderNoView;
		private RxView<TextView> orderTimeView;
		private RxView<TextView> priceView;

		public HeaderViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		protected void bindViews(View rootView) {

			imageView = RxView.findById(rootView, R.id.image);
			departmentView = RxView.findById(rootView, R.id.department);
			comboNameView = RxView.findById(rootView, R.id.combo_name);
			orderNoView = RxView.findById(rootView, R.id.order_no);
			orderTimeView = RxView.findById(rootView, R.id.order_time);
			priceView = RxView.findById(rootView, R.id.order_price);

		}

		public void bindRows() {

			subscriptions().set(Subscriptions.from(
							imageView.bind(animateIn, CustomActions.imageUrlAction())
							,comboNameView.bind(comboName, RxActions.<TextView>setText())
							,departmentView.bind(Observable.zip(departmentName.asObservable(), departmentCode.asObservable(), (x, y) -> pairToArray(x, y)), (x, y) -> setComboText(x, y))
							,orderNoView.bind(orderNo, RxActions.<TextView>setText())
							,orderTimeView.bind(getTitle, RxActions.<TextView>setText())
					)
			);
		}

		private void setComboText(TextView textView, String[] pair) {
			// Each part goes through CommonUtils.nullToEmpty first; for example, name "A" and code
			// "B" show as "A(B)".
			textView.setText(CommonUtils.nullToEmpty(pair[0]) + "(" + CommonUtils.nullToEmpty(pair[1]) + ")");
		}

		private String[] pairToArray(String x, String y) {
			// Index 0 is the department name and index 1 the code, which is the order setComboText
			// reads.
			return new String[]{x, y};
		}
	}
}
