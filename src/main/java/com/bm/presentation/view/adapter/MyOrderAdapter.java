/*
 * Lists the user's orders in a RecyclerView, showing each IOrderEntityModel's order time and
 * doctor name. onBindViewHolder casts the holder and delegates to bindItem, which runs the base
 * adapter's bind first. It then passes the item at that position to the holder. The holder finds
 * its two text views once, binds the model's values to them, and forwards row clicks with the
 * row's position and item to itemClickListener.
 */
package com.bm.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.presentation.model.IOrderEntityModel;
import com.bm.presentation.view.adapter.base.BaseViewHolder;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import rx.subscriptions.Subscriptions;

public class MyOrderAdapter extends RxRecycleBaseAdapter {

	public MyOrderAdapter(Context context) {
		super(context);
	}

	@Override
	protected MyOrderViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
		return new MyOrderViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((MyOrderViewHolder) holder, position);
	}

	public void bindItem(MyOrderViewHolder viewHolder, int position) {
		super.onBindViewHolder(viewHolder, position);
		// The cast requires the item at this position to implement IOrderEntityModel.
		viewHolder.bind((IOrderEntityModel)getItem(position));
	}

	@Override
	protected int getLayoutId(int viewType) {
		return R.layout.list_item_myorder;
	}

	class MyOrderViewHolder extends BaseViewHolder implements View.OnClickListener {

		private RxView<TextView> orderDateView;
		private RxView<TextView> doctorNameView;

		public MyOrderViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		protected void bindViews(View itemView) {
			orderDateView = RxView.findById(itemView, R.id.order_date);
			doctorNameView = RxView.findById(itemView, R.id.doctor_name);
			itemView.setOnClickListener(this);
		}

		public void bind(IOrderEntityModel order) {

			// Both text bindings are grouped into one subscription held by the holder's
			// subscriptions(), so a rebind replaces this row's bindings as one unit.
			subscriptions().set(Subscriptions.from(orderDateView.bind(order.getOrderTime(), RxActions.<TextView>setText())
					, doctorNameView.bind(order.getDoctorName(), RxActions.<TextView>setText())
			));
		}

		@Override
		public void onClick(View v) {
			if (itemClickListener != null) {
				// The position is looked up at click time, so it reflects any list changes since
				// the row was bound.
				int position = getAdapterPosition();
				itemClickListener.onItemClick(v, position, getItem(position));
			}
		}
	}
}
